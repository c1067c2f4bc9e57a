/*
 * Models CVL expressions as a tree of immutable data classes, grouped under sealed families such
 * as relations, constants, binary and unary operators and applications. Only the leaf classes are
 * @Serializable, and every CVLExp-typed field, at any depth, is written and read through
 * CVLExp.Serializer, which passes all work to one delegate. Data-class equality is structural, so
 * a decoded tree compares equal to the tree that was encoded.
 */
package spec.cvlast

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// A CVL expression; its serializer is the sealed-class one that CVLExpSerializerClosure builds.
@Serializable(with = CVLExp.Serializer::class)
sealed class CVLExp {
    /**
     * CVLExp.serializer() returns this object, and nested CVLExp fields and lists of them use it
     * too, so one delegate handles the whole tree.
     */
    object Serializer : KSerializer<CVLExp> {
        /**
         * Built once, when Serializer is first used, and then reused for every value and nested
         * field.
         */
        private val delegate = CVLExpSerializerClosure()
        /**
         * A getter, so the descriptor is always the delegate's own.
         */
        override val descriptor get() = delegate.descriptor
        override fun serialize(encoder: Encoder, value: CVLExp) = encoder.encodeSerializableValue(delegate, value)
        override fun deserialize(decoder: Decoder) = decoder.decodeSerializableValue(delegate)
    }

    /**
     * Each leaf's serial name defaults to its fully qualified name, such as
     * spec.cvlast.CVLExp.RelopExp.ArithRelopExp.GeExp, and that name goes into the JSON; renaming
     * or moving a leaf changes the output and leaves earlier JSON unreadable.
     */
    sealed class RelopExp : CVLExp() {
        sealed class ArithRelopExp : RelopExp() {
            @Serializable data class GeExp(val l: CVLExp, val r: CVLExp) : ArithRelopExp()
            @Serializable data class GtExp(val l: CVLExp, val r: CVLExp) : ArithRelopExp()
            @Serializable data class LeExp(val l: CVLExp, val r: CVLExp) : ArithRelopExp()
            @Serializable data class LtExp(val l: CVLExp, val r: CVLExp) : ArithRelopExp()
        }
        @Serializable data class EqExp(val l: CVLExp, val r: CVLExp) : RelopExp()
        @Serializable data class NeExp(val l: CVLExp, val r: CVLExp) : RelopExp()
    }

    sealed class Constant : CVLExp() {
        @Serializable data class EnumConstant(val enumName: String, val memberName: String) : Constant()
        @Serializable data class BoolLit(val b: Boolean) : Constant()
        /**
         * Held as text, so a literal of any size, such as a 78-digit value far past Long's range,
         * survives encoding unchanged; the text is stored as given, digits or not.
         */
        @Serializable data class NumberLit(val n: String) : Constant()
        @Serializable data class StringLit(val s: String) : Constant()
        /**
         * A map, so each field name appears at most once; JSON writes it as an object keyed by
         * name, and equality ignores entry order.
         */
        @Serializable data class StructLit(val fields: Map<String, CVLExp>) : Constant()
        @Serializable data class SignatureLiteralExp(val signature: String) : Constant()
    }

    @Serializable data class ArrayLitExp(val elements: List<CVLExp>) : CVLExp()

    sealed class BinaryExp : CVLExp() {
        @Serializable data class AddExp(val l: CVLExp, val r: CVLExp) : BinaryExp()
        @Serializable data class DivExp(val l: CVLExp, val r: CVLExp) : BinaryExp()
        @Serializable data class ModExp(val l: CVLExp, val r: CVLExp) : BinaryExp()
        @Serializable data class ExponentExp(val l: CVLExp, val r: CVLExp) : BinaryExp()
        @Serializable data class IffExp(val l: CVLExp, val r: CVLExp) : BinaryExp()
        @Serializable data class ImpliesExp(val l: CVLExp, val r: CVLExp) : BinaryExp()
        @Serializable data class BwOrExp(val l: CVLExp, val r: CVLExp) : BinaryExp()
        @Serializable data class BwXOrExp(val l: CVLExp, val r: CVLExp) : BinaryExp()
        @Serializable data class BwAndExp(val l: CVLExp, val r: CVLExp) : BinaryExp()
        @Serializable data class BwLeftShiftExp(val l: CVLExp, val r: CVLExp) : BinaryExp()
        @Serializable data class BwRightShiftExp(val l: CVLExp, val r: CVLExp) : BinaryExp()
        @Serializable data class BwRightShiftWithZerosExp(val l: CVLExp, val r: CVLExp) : BinaryExp()
        @Serializable data class LandExp(val l: CVLExp, val r: CVLExp) : BinaryExp()
        @Serializable data class LorExp(val l: CVLExp, val r: CVLExp) : BinaryExp()
        @Serializable data class MulExp(val l: CVLExp, val r: CVLExp) : BinaryExp()
        @Serializable data class SubExp(val l: CVLExp, val r: CVLExp) : BinaryExp()
    }

    @Serializable data class CondExp(val c: CVLExp, val e1: CVLExp, val e2: CVLExp) : CVLExp()
    @Serializable data class TupleExp(val elements: List<CVLExp>) : CVLExp()

    sealed class UnaryExp : CVLExp() {
        @Serializable data class BwNotExp(val e: CVLExp) : UnaryExp()
        @Serializable data class LNotExp(val e: CVLExp) : UnaryExp()
        @Serializable data class UnaryMinusExp(val e: CVLExp) : UnaryExp()
    }

    /**
     * param holds only the bound name as text, and isForall alone picks the quantifier kind.
     */
    @Serializable data class QuantifierExp(val isForall: Boolean, val param: String, val body: CVLExp) : CVLExp()
    @Serializable data class FieldSelectExp(val structExp: CVLExp, val fieldName: String) : CVLExp()
    @Serializable data class ArrayDerefExp(val array: CVLExp, val index: CVLExp) : CVLExp()
    @Serializable data class ArrayLengthExp(val array: CVLExp) : CVLExp()
    @Serializable data class SetMemExp(val e: CVLExp, val set: CVLExp) : CVLExp()
    @Serializable data class VariableExp(val id: String) : CVLExp()
    @Serializable data class CastExpr(val toCastType: String, val arg: CVLExp) : CVLExp()
    /**
     * The one nullable child in the tree: the default Json writes a null base as null and reads it
     * back as null, so round trips hold with or without a base.
     */
    @Serializable data class UnresolvedApplyExp(val base: CVLExp?, val methodId: String, val args: List<CVLExp>) : CVLExp()

    /**
     * Each call kind carries its arguments as an ordered list, which is empty when there are none.
     */
    sealed class ApplyExp : CVLExp() {
        @Serializable data class Ghost(val id: String, val args: List<CVLExp>) : ApplyExp()
        @Serializable data class Definition(val id: String, val args: List<CVLExp>) : ApplyExp()
        @Serializable data class CVLFunction(val id: String, val args: List<CVLExp>) : ApplyExp()

        /**
         * Symbolic names its callee through methodVar alone, Concrete through a contract and
         * methodId pair.
         */
        sealed class ContractFunction : ApplyExp() {
            @Serializable data class Symbolic(val methodVar: String, val args: List<CVLExp>) : ContractFunction()
            @Serializable data class Concrete(val contract: String, val methodId: String, val args: List<CVLExp>) : ContractFunction()
        }
    }
}
