/*
 * Returns true for any features when the time limit's whole-second count is at most 10, so 11
 * seconds fails.
 */
package solver

import java.time.Duration

internal object SolverConfigZ3RegistryEq1Closure : (SolverConfig.LogicFeatures, Duration) -> Boolean {
    override fun invoke(features: SolverConfig.LogicFeatures, timelimit: Duration): Boolean {
        return timelimit.toSeconds() <= 10
    }
}
