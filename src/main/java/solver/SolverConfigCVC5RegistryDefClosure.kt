/*
 * Accepts linear-only arithmetic at any time limit; other features pass only when the limit,
 * truncated to whole seconds, is at most 10.
 */
package solver

import java.time.Duration

internal object SolverConfigCVC5RegistryDefClosure: (SolverConfig.LogicFeatures, Duration) -> Boolean {
    override fun invoke(lf: SolverConfig.LogicFeatures, timelimit: Duration): Boolean {
        return lf.arithmeticOperations == ArithmeticOperations.LinearOnly || timelimit.toSeconds() <= 10
    }
}
