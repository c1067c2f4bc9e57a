/*
 * Accepts any logic features when the time limit, truncated to whole seconds, is at most 10, so
 * 10.9 seconds passes.
 */
package solver

import java.time.Duration

internal object SolverConfigCVC4RegistryLinClosure : (SolverConfig.LogicFeatures, Duration) -> Boolean {
    override fun invoke(features: SolverConfig.LogicFeatures, timelimit: Duration): Boolean {
        return timelimit.toSeconds() <= 10
    }
}
