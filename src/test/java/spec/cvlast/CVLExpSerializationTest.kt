/*
 * Tests that CVLExp trees survive a JSON round trip through CVLExp.serializer(), and that a
 * discriminator naming no CVLExp subclass makes decoding throw SerializationException.
 */
package spec.cvlast

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Test

class CVLExpSerializationTest {
    @Test
    fun `a mixed expression tree round-trips through JSON`() {
        val x = CVLExp.VariableExp("x")
        // The tree spans a relation, a binary operator, a 78-digit text literal, a ghost
        // application and a nested struct literal, so each of these kinds goes through the shared
        // serializer.
        val exp: CVLExp = CVLExp.RelopExp.EqExp(
            CVLExp.BinaryExp.AddExp(x, CVLExp.Constant.NumberLit("115792089237316195423570985008687907853269984665640564039457584007913129639935")),
            CVLExp.ApplyExp.Ghost("g", listOf(x, CVLExp.Constant.StructLit(mapOf("f" to CVLExp.Constant.BoolLit(true)))))
        )
        val json = Json.encodeToString(CVLExp.serializer(), exp)
        // Pins the discriminator value to the leaf's qualified serial name; the lambda prints the
        // JSON if the check fails.
        assertTrue("\"spec.cvlast.CVLExp.BinaryExp.AddExp\"" in json) { json }
        assertEquals(exp, Json.decodeFromString(CVLExp.serializer(), json))
    }

    @Test
    fun `a kind that CVLExp lacks is refused`() {
        assertThrows<SerializationException> {
            // type is the default Json class discriminator key, and its value names no subclass,
            // so decoding is refused.
            Json.decodeFromString(CVLExp.serializer(), """{"type":"spec.cvlast.CVLExp.NoSuchExp","id":"x"}""")
        }
    }
}
