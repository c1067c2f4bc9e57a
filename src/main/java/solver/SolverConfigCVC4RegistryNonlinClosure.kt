/*
 * Accepts any logic features when the time limit, truncated to whole seconds, is at most 5, so 5.9
 * seconds passes.
 */
package solver

import java.time.Duration

internal object SolverConfigCVC4RegistryNonlinClosure: (SolverConfig.LogicFeatures, Duration) -> Boolean {
    override fun invoke(features: SolverConfig.LogicFeatures, timelimit: Duration): Boolean {
        return timelimit.toSeconds() <= 5
    }
}
