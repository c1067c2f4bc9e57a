/*
 * Keeps a fixed registry of solver configurations, each paired with a predicate over a query's
 * logic features and time limit. The registry objects create the configurations, the companion's
 * all list gathers them, and suitable filters that list by each predicate, so results keep the
 * list's order. A configuration left out of all is never returned by suitable, even if its
 * predicate would accept.
 */
package solver

import java.time.Duration

// A named solver configuration, with the rule saying which queries and time limits it suits.
data class SolverConfig(val name: String, val suits: (SolverConfig.LogicFeatures, Duration) -> Boolean) {
    data class LogicFeatures(val arithmeticOperations: ArithmeticOperations)

    object CVC4Registry {
        val lin = SolverConfig("cvc4:lin", SolverConfigCVC4RegistryLinClosure)
        val nonlin = SolverConfig("cvc4:nonlin", SolverConfigCVC4RegistryNonlinClosure)
    }

    object CVC5Registry {
        val def = SolverConfig("cvc5:def", SolverConfigCVC5RegistryDefClosure)
        val lin = SolverConfig("cvc5:lin", SolverConfigCVC5RegistryLinClosure)
        val nonlin = SolverConfig("cvc5:nonlin", SolverConfigCVC5RegistryNonlinClosure)
    }

    object Z3Registry {
        val eq1 = SolverConfig("z3:eq1", SolverConfigZ3RegistryEq1Closure)
        val eq2 = SolverConfig("z3:eq2", SolverConfigZ3RegistryEq2Closure)
    }

    companion object {
        val all = listOf(
            CVC4Registry.lin, CVC4Registry.nonlin,
            CVC5Registry.def, CVC5Registry.lin, CVC5Registry.nonlin,
            Z3Registry.eq1, Z3Registry.eq2
        )

        /**
         * Every predicate runs on the same features and limit; when none accept, the result is an
         * empty list rather than an error.
         */
        fun suitable(features: LogicFeatures, timelimit: Duration): List<SolverConfig> =
            all.filter { it.suits(features, timelimit) }
    }
}
