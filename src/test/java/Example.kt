/*
 * Round-trips an LtExp over x and 10 through JSON, then prints the names of solver configurations
 * whose rules accept a nonlinear query with an eight-second limit.
 */
import java.time.Duration
import kotlinx.serialization.json.Json
import solver.ArithmeticOperations
import solver.SolverConfig
import spec.cvlast.CVLExp

fun main() {
    val exp: CVLExp = CVLExp.RelopExp.ArithRelopExp.LtExp(CVLExp.VariableExp("x"), CVLExp.Constant.NumberLit("10"))
    val json = Json.encodeToString(CVLExp.serializer(), exp)
    println(json)
    println(Json.decodeFromString(CVLExp.serializer(), json))

    val features = SolverConfig.LogicFeatures(ArithmeticOperations.Nonlinear)
    println(SolverConfig.suitable(features, Duration.ofSeconds(8)).map { it.name })
}
