/*
 * Checks SolverConfig.suitable by comparing the returned names, in registry order, for nonlinear
 * queries at several time limits and for a linear query at a long limit.
 */
package solver

import java.time.Duration
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class SolverConfigTest {
    private val linear = SolverConfig.LogicFeatures(ArithmeticOperations.LinearOnly)
    private val nonlinear = SolverConfig.LogicFeatures(ArithmeticOperations.Nonlinear)

    /**
     * Expected for nonlinear queries with limits over 5 s and up to 10 s; all also holds
     * cvc4:nonlin and cvc5:nonlin, which the tests expect only up to 5 s.
     */
    private val upTo10s = listOf("cvc4:lin", "cvc5:def", "cvc5:lin", "z3:eq1", "z3:eq2")

    private fun suitable(features: SolverConfig.LogicFeatures, seconds: Long) =
        SolverConfig.suitable(features, Duration.ofSeconds(seconds)).map { it.name }

    @Test
    fun `suitable keeps the configurations whose rule accepts, in registry order`() {
        assertEquals(upTo10s, suitable(nonlinear, 8))
    }

    @Test
    fun `the 5 s and 10 s bounds hold at the bound and fail just past it`() {
        assertEquals(SolverConfig.all.map { it.name }, suitable(nonlinear, 5))
        assertEquals(upTo10s, suitable(nonlinear, 6))
        assertEquals(upTo10s, suitable(nonlinear, 10))
        // Past 10 s the tests expect no rule to accept a nonlinear query, so the result is an
        // empty list.
        assertEquals(emptyList<String>(), suitable(nonlinear, 11))
    }

    @Test
    fun `cvc5 def takes a linear query past every time bound`() {
        assertEquals(listOf("cvc5:def"), suitable(linear, 45))
    }
}
