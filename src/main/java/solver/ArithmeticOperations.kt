/*
 * Tags a query as using linear-only or nonlinear arithmetic.
 */
package solver

enum class ArithmeticOperations { LinearOnly, Nonlinear }
