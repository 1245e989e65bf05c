/*
 * Applies a fixed network of bitwise gates to many words of a shared CipherState and overwrites
 * them in place in one long straight-line sequence. BitsliceRound keeps the CipherState given to
 * its constructor. As a RoundFunction it does all its work in transform, which reads and writes
 * only that object's fields. Only ^, &, | and ~ appear, with no shifts or arithmetic, so bit k of
 * every result depends only on bit k of the inputs, and each bit lane runs the same circuit
 * independently. Many fields serve as scratch that is overwritten and recomputed several times, so
 * the statement order is what gives each read its intended value.
 */
package unnamed;

final class BitsliceRound implements RoundFunction {

    /**
     * The CipherState whose fields are at once inputs, outputs and scratch. It is held by
     * reference, so changes made by transform are visible to any other code holding the same
     * object.
     */
    private final CipherState state;

    /**
     * Stores the given object as is and does not copy it. Nothing here checks for null, so a null
     * argument fails only later, with a NullPointerException, when transform first touches a
     * field.
     */
    BitsliceRound(final CipherState cipherState) {
        state = cipherState;
    }

    // One round of a bitsliced boolean circuit over the shared state words; the byte arrays are not read here.
    @Override
    public final void transform(final byte[] input, final byte[] output) {
        // The first three steps chain through t160: it becomes t120 ^ t160 ^ t25, and that result
        // is XORed into t148. For that reason t160 must be updated before t148 reads it.
        state.t160 = state.t120 ^ state.t160;
        state.t160 = state.t160 ^ state.t25;
        state.t148 = state.t160 ^ state.t148;
        // t121 becomes t150 ^ (t25 & t121). It must read t150 before the next step overwrites t150
        // with t1 ^ t55.
        state.t121 = state.t25 & state.t121;
        state.t121 = state.t150 ^ state.t121;
        // From here on t150 holds t1 ^ t55, and its earlier contents are gone. Every later read
        // sees this value until t150 is reassigned.
        state.t150 = state.t1 ^ state.t55;
        state.t160 = state.t150 ^ state.t39;
        // The OR followed by XOR with t150 yields t39 & ~t150. For t39=1, t150=0 the OR is 1 and
        // the XOR leaves 1. For t39=1, t150=1 the OR is 1 and the XOR with 1 gives 0.
        state.t120 = state.t39 | state.t150;
        state.t120 = state.t150 ^ state.t120;
        state.t73 = state.t120 ^ state.t73;
        // t39 | t150 is computed again because t120 was just consumed and overwritten by the two
        // steps above. This time it is masked with ~t63 instead.
        state.t120 = state.t39 | state.t150;
        state.t120 = state.t120 & ~state.t63;
        state.t120 = state.t155 ^ state.t120;
        state.t145 = state.t120 ^ state.t145;
        // A chain on t1, t39, t55, t63, t138 and t47 builds a value in t120 that ends XORed with
        // t73. Since t73 is rebuilt right after, that XOR is the last read of t73's earlier value.
        state.t120 = state.t1 & ~state.t39;
        state.t120 = state.t55 ^ state.t120;
        state.t120 = state.t63 | state.t120;
        state.t120 = state.t138 ^ state.t120;
        state.t120 = state.t47 | state.t120;
        state.t120 = state.t73 ^ state.t120;
        // t73 is now rebuilt from t1, t17, t25, t147, t63 and t121. The t121 used here is the
        // value set near the start of this method, not the incoming one.
        state.t73 = state.t1 ^ state.t17;
        state.t73 = state.t73 & state.t25;
        state.t73 = state.t147 ^ state.t73;
        state.t73 = state.t63 & ~state.t73;
        state.t73 = state.t121 ^ state.t73;
        // t99 and then t26 absorb the new value by XOR, so their previous contents stay mixed in,
        // unlike scratch fields that are simply overwritten. The updated t26 is what the two masks
        // against t42 that follow use.
        state.t99 = state.t73 ^ state.t99;
        state.t26 = state.t99 ^ state.t26;
        state.t99 = state.t26 & ~state.t42;
        state.t73 = state.t42 | state.t26;
        // t147 now holds t55 & t1. t138, t135 and t91 are built from it while it still has this
        // value.
        state.t147 = state.t55 & state.t1;
        state.t138 = state.t147 & state.t63;
        state.t138 = state.t141 ^ state.t138;
        state.t138 = state.t138 & ~state.t47;
        state.t135 = state.t147 ^ state.t135;
        state.t70 = state.t135 ^ state.t70;
        state.t70 = state.t47 | state.t70;
        state.t135 = state.t147 & ~state.t39;
        state.t135 = state.t150 ^ state.t135;
        state.t135 = state.t63 | state.t135;
        state.t135 = state.t160 ^ state.t135;
        // t85 absorbs the t135 value, is ORed with t31 and combined with t72, and the result is
        // XORed into t58. The updated t58 is then used at once as a mask for t42 and t26.
        state.t85 = state.t135 ^ state.t85;
        state.t85 = state.t85 | state.t31;
        state.t85 = state.t72 ^ state.t85;
        state.t58 = state.t85 ^ state.t58;
        state.t85 = state.t42 & ~state.t58;
        state.t72 = state.t26 & ~state.t58;
        // The old t91 goes into t135 first. t91 is then recomputed as t147 ^ (t147 & ~t39), which
        // equals t147 & t39: t147=1, t39=1 gives 0 then 1, and t147=1, t39=0 gives 1 then 0.
        state.t135 = state.t39 | state.t147;
        state.t135 = state.t91 ^ state.t135;
        state.t91 = state.t147 & ~state.t39;
        state.t91 = state.t147 ^ state.t91;
        // t150 is reused again, now as (t147 & t39) & ~t63 combined with the old t89. The result
        // feeds t138 before t89 itself is overwritten further down.
        state.t150 = state.t91 & ~state.t63;
        state.t150 = state.t89 ^ state.t150;
        state.t138 = state.t150 ^ state.t138;
        state.t138 = state.t138 | state.t31;
        state.t138 = state.t120 ^ state.t138;
        // t60 absorbs the value built in t138 and becomes a main input. The run that follows forms
        // many combinations of t60 with t6, t14 and t38.
        state.t60 = state.t138 ^ state.t60;
        // t138 and t120 start from complementary masks, t6 & t60 and t6 & ~t60, so any bit set in
        // one is clear in the other.
        state.t138 = state.t6 & state.t60;
        state.t120 = state.t6 & ~state.t60;
        state.t120 = state.t120 & state.t14;
        state.t120 = state.t60 ^ state.t120;
        state.t111 = state.t60 ^ state.t111;
        // t89 and t150 both receive t6 & (t60 & ~t38). t89 keeps that value, while t150 is changed
        // further and XORed into t161.
        state.t150 = state.t60 & ~state.t38;
        state.t89 = state.t6 & state.t150;
        state.t150 = state.t6 & state.t150;
        state.t150 = state.t60 ^ state.t150;
        state.t161 = state.t150 ^ state.t161;
        state.t150 = state.t150 & ~state.t14;
        state.t150 = state.t60 ^ state.t150;
        // t141 is first t38 & ~t60. t155 must be derived from it before t141 is overwritten by t6
        // & t141 below.
        state.t141 = state.t38 & ~state.t60;
        state.t155 = state.t6 & state.t141;
        state.t155 = state.t141 ^ state.t155;
        state.t155 = state.t155 & ~state.t14;
        state.t141 = state.t6 & state.t141;
        state.t141 = state.t14 & ~state.t141;
        state.t141 = state.t111 ^ state.t141;
        // t111 takes t38 | t60 and is read by t106, t138 and t132. Only after that is it
        // reassigned to t38 & t60, so the t132 steps must stay above that reassignment.
        state.t111 = state.t38 | state.t60;
        state.t106 = state.t6 & ~state.t111;
        state.t138 = state.t111 ^ state.t138;
        state.t138 = state.t14 & ~state.t138;
        state.t132 = state.t111 & ~state.t60;
        state.t132 = state.t6 & ~state.t132;
        state.t132 = state.t111 ^ state.t132;
        state.t111 = state.t38 & state.t60;
        // t97 uses the new t111, that is (t38 & t60) ^ t6. t108 holds t60 & ~(t38 & t60), which
        // reduces to t60 & ~t38.
        state.t97 = state.t111 ^ state.t6;
        state.t97 = state.t14 | state.t97;
        state.t108 = state.t60 & ~state.t111;
        // t110 and t66 share t6 & ~t108. t66 takes the AND with t14 before t110 is overwritten by
        // the OR with t14, so those two lines cannot be swapped.
        state.t110 = state.t6 & ~state.t108;
        state.t66 = state.t110 & state.t14;
        state.t110 = state.t14 | state.t110;
        state.t110 = state.t159 ^ state.t110;
        state.t108 = state.t6 & ~state.t108;
        state.t108 = state.t111 ^ state.t108;
        state.t97 = state.t108 ^ state.t97;
        // The old t92 is folded in with t111 and masked by t14. It then takes in t159 just before
        // t159 is replaced by t38 ^ t60.
        state.t92 = state.t111 ^ state.t92;
        state.t92 = state.t14 & state.t92;
        state.t92 = state.t159 ^ state.t92;
        // t159 now holds t38 ^ t60. t136 masks t6 with its complement, and t159 is then extended
        // to t38 ^ t60 ^ t6, which is XORed into t66.
        state.t159 = state.t38 ^ state.t60;
        state.t136 = state.t6 & ~state.t159;
        state.t136 = state.t111 ^ state.t136;
        state.t138 = state.t136 ^ state.t138;
        state.t159 = state.t159 ^ state.t6;
        state.t66 = state.t159 ^ state.t66;
        // The old t157 absorbs t91, which still holds t147 & t39. It then passes through t47, the
        // incoming t109 and t31 before being XORed with t145 and folded into t10.
        state.t157 = state.t91 ^ state.t157;
        state.t157 = state.t47 | state.t157;
        state.t157 = state.t109 ^ state.t157;
        state.t157 = state.t157 & ~state.t31;
        state.t157 = state.t145 ^ state.t157;
        state.t10 = state.t157 ^ state.t10;
        // t147 changes from t55 & t1 to t55 & ~(t55 & t1), which equals t55 & ~t1. It is then ORed
        // with t39 and combined with t154.
        state.t147 = state.t55 & ~state.t147;
        state.t147 = state.t39 | state.t147;
        state.t147 = state.t154 ^ state.t147;
        // t154 is read into t147 on the line above before this step overwrites it, so the order of
        // the two lines matters.
        state.t154 = state.t63 & ~state.t147;
        state.t154 = state.t160 ^ state.t154;
        state.t64 = state.t154 ^ state.t64;
        state.t147 = state.t147 & ~state.t63;
        state.t147 = state.t135 ^ state.t147;
        state.t70 = state.t147 ^ state.t70;
        state.t70 = state.t70 & ~state.t31;
        state.t70 = state.t64 ^ state.t70;
        // t8 absorbs the result and becomes the selector for a block of two-input functions of t8
        // and t32.
        state.t8 = state.t70 ^ state.t8;
        // Several fields receive the same product so each can later be changed separately. t64,
        // t154 and t157 get t8 & t32, t70 and t145 get t8 & ~t32, and t147 and t135 both get (t8 &
        // t32) & ~t24.
        state.t70 = state.t8 & ~state.t32;
        state.t64 = state.t8 & state.t32;
        state.t147 = state.t64 & ~state.t24;
        state.t135 = state.t64 & ~state.t24;
        state.t154 = state.t8 & state.t32;
        state.t160 = state.t8 & ~state.t32;
        // XOR with t32 turns t8 & ~t32 into t8 | t32. t8=1, t32=0 gives 1 ^ 0 = 1, t8=0, t32=1
        // gives 0 ^ 1 = 1, and with both set the result is 0 ^ 1 = 1.
        state.t160 = state.t32 ^ state.t160;
        state.t157 = state.t8 & state.t32;
        state.t145 = state.t8 & ~state.t32;
        // t109 holds t9 & ~t1, read here by t126 and later by t67. It is overwritten only after
        // t67 has read it.
        state.t109 = state.t9 & ~state.t1;
        state.t126 = state.t109 ^ state.t126;
        state.t126 = state.t126 & ~state.t63;
        state.t126 = state.t121 ^ state.t126;
        state.t151 = state.t126 ^ state.t151;
        // t30 absorbs the new value and is combined with t0 and t54 into a set of intermediates.
        // t89, t132 and t155 are each ORed with t30 before being completed.
        state.t30 = state.t151 ^ state.t30;
        state.t89 = state.t30 | state.t89;
        state.t89 = state.t120 ^ state.t89;
        state.t132 = state.t30 | state.t132;
        state.t132 = state.t108 ^ state.t132;
        state.t155 = state.t30 | state.t155;
        state.t155 = state.t97 ^ state.t155;
        state.t143 = state.t30 ^ state.t143;
        // t97 = t0 | t30, and t108 = t97 & ~t30, which equals t0 & ~t30. With t0=1 and t30=0, both
        // are 1.
        state.t97 = state.t0 | state.t30;
        state.t108 = state.t97 & ~state.t30;
        state.t120 = state.t54 & ~state.t108;
        state.t120 = state.t0 ^ state.t120;
        // t97 ^ (t54 & ~t97) sets every bit set in either operand, so t151 becomes t97 | t54, that
        // is t0 | t30 | t54.
        state.t151 = state.t54 & ~state.t97;
        state.t151 = state.t97 ^ state.t151;
        state.t126 = state.t54 & ~state.t97;
        // t121 = t0 & t30. t91, t159 and t136 all start from t54 & t121; t159 keeps the bare AND
        // while the other two are combined further.
        state.t121 = state.t0 & state.t30;
        state.t91 = state.t54 & state.t121;
        state.t91 = state.t0 ^ state.t91;
        state.t159 = state.t54 & state.t121;
        state.t136 = state.t54 & state.t121;
        state.t136 = state.t30 ^ state.t136;
        // t81 = t0 & ~t30. t54 & t81 is written to t119, t87, t96, t163 and finally t81 itself, so
        // each later reader sees that product until the field is changed.
        state.t81 = state.t0 & ~state.t30;
        state.t126 = state.t81 ^ state.t126;
        state.t119 = state.t54 & state.t81;
        state.t77 = state.t81 ^ state.t54;
        state.t87 = state.t54 & state.t81;
        state.t87 = state.t30 ^ state.t87;
        state.t96 = state.t54 & state.t81;
        state.t163 = state.t54 & state.t81;
        state.t163 = state.t121 ^ state.t163;
        state.t81 = state.t54 & state.t81;
        // The old t111 (t38 & t60) is masked by ~t30 and combined with t106, which still holds t6
        // & ~(t38 | t60). t106 is overwritten only on the next step.
        state.t111 = state.t111 & ~state.t30;
        state.t111 = state.t106 ^ state.t111;
        state.t106 = state.t54 & state.t30;
        state.t106 = state.t121 ^ state.t106;
        // t164 is t30 & ~t0. Its value goes into t119 before t164 is narrowed by t54.
        state.t164 = state.t30 & ~state.t0;
        state.t119 = state.t164 ^ state.t119;
        state.t164 = state.t54 & state.t164;
        state.t138 = state.t30 | state.t138;
        state.t138 = state.t141 ^ state.t138;
        state.t141 = state.t54 & state.t30;
        state.t141 = state.t0 ^ state.t141;
        state.t161 = state.t161 & ~state.t30;
        state.t161 = state.t92 ^ state.t161;
        state.t110 = state.t110 & ~state.t30;
        state.t110 = state.t66 ^ state.t110;
        // t66 is t0 ^ t30 for t92, t164 and t96. It is then replaced by t0 ^ (t54 & ~(t0 ^ t30)),
        // so those three readers must come before the overwrite.
        state.t66 = state.t0 ^ state.t30;
        state.t92 = state.t54 & ~state.t66;
        state.t164 = state.t66 ^ state.t164;
        state.t96 = state.t66 ^ state.t96;
        state.t66 = state.t54 & ~state.t66;
        state.t66 = state.t0 ^ state.t66;
        state.t150 = state.t150 & ~state.t30;
        state.t150 = state.t83 ^ state.t150;
        // t67 absorbs t109 (still t9 & ~t1) and feeds t122 and t95. The result of that chain is
        // XORed into t40.
        state.t67 = state.t109 ^ state.t67;
        state.t122 = state.t67 ^ state.t122;
        state.t95 = state.t122 ^ state.t95;
        state.t95 = state.t33 & ~state.t95;
        state.t95 = state.t13 ^ state.t95;
        state.t40 = state.t95 ^ state.t40;
        // After t40 is updated, t95 and t13 both take t24 & ~t40, while t122 and t67 both take t40
        // | t24. These copies are next read in the t2 block further down.
        state.t95 = state.t24 & ~state.t40;
        state.t13 = state.t24 & ~state.t40;
        state.t122 = state.t40 | state.t24;
        state.t67 = state.t40 | state.t24;
        // t109 is reused: t1 ^ (t17 | t1) equals t17 & ~t1. For t17=1, t1=0 the bit is 1, and for
        // t1=1 it is 0 whatever t17 is.
        state.t109 = state.t17 | state.t1;
        state.t109 = state.t1 ^ state.t109;
        state.t109 = state.t109 & state.t25;
        state.t109 = state.t156 ^ state.t109;
        state.t90 = state.t109 ^ state.t90;
        state.t90 = state.t33 & ~state.t90;
        state.t90 = state.t148 ^ state.t90;
        state.t12 = state.t90 ^ state.t12;
        // t104 is masked by the incoming t2. t2 itself is updated only much further down.
        state.t104 = state.t104 & ~state.t2;
        state.t104 = state.t139 ^ state.t104;
        state.t80 = state.t104 ^ state.t80;
        state.t80 = state.t56 | state.t80;
        state.t80 = state.t124 ^ state.t80;
        // t37 is updated once and then shared as a selector. Each block below ANDs t37 or its
        // complement into a field, combines the result with another field, and often masks it with
        // t61 or t130.
        state.t37 = state.t80 ^ state.t37;
        state.t68 = state.t37 & state.t68;
        state.t68 = state.t18 ^ state.t68;
        state.t68 = state.t68 | state.t61;
        // t18 is read into t68 first and then overwritten with t65 ^ (t37 & t75). t75 is
        // overwritten only later, so this step sees its incoming value.
        state.t18 = state.t37 & state.t75;
        state.t18 = state.t65 ^ state.t18;
        state.t18 = state.t130 | state.t18;
        state.t140 = state.t37 & state.t140;
        state.t140 = state.t94 ^ state.t140;
        state.t78 = state.t37 & ~state.t78;
        state.t78 = state.t128 ^ state.t78;
        state.t74 = state.t37 & state.t74;
        state.t74 = state.t76 ^ state.t74;
        state.t74 = state.t74 | state.t61;
        // t76 reads t118 before t118 is updated below. The result is XORed into t18, which is next
        // read in the step after t130 is rebuilt.
        state.t76 = state.t37 & ~state.t118;
        state.t76 = state.t79 ^ state.t76;
        state.t18 = state.t76 ^ state.t18;
        state.t75 = state.t37 & state.t75;
        state.t75 = state.t144 ^ state.t75;
        state.t75 = state.t130 | state.t75;
        state.t125 = state.t37 & state.t125;
        state.t125 = state.t71 ^ state.t125;
        state.t125 = state.t125 & ~state.t61;
        state.t84 = state.t37 & ~state.t84;
        state.t84 = state.t69 ^ state.t84;
        state.t68 = state.t84 ^ state.t68;
        // t16 absorbs the result and, with t32, t8 and t24, forms the next group. t68 is reused as
        // scratch, starting from t32 & t16.
        state.t16 = state.t68 ^ state.t16;
        state.t68 = state.t32 & state.t16;
        state.t157 = state.t68 ^ state.t157;
        state.t157 = state.t24 | state.t157;
        // t84 becomes t68 ^ (t8 & ~(t32 & ~t68)). t69 takes t8 & t68 before t68 is overwritten by
        // t16 | t32 further down.
        state.t84 = state.t32 & ~state.t68;
        state.t84 = state.t8 & ~state.t84;
        state.t84 = state.t68 ^ state.t84;
        state.t69 = state.t8 & state.t68;
        state.t71 = state.t8 & state.t16;
        state.t144 = state.t71 & ~state.t24;
        state.t144 = state.t160 ^ state.t144;
        state.t71 = state.t24 | state.t71;
        // t76 becomes (t32 & ~t16) ^ t8. It is read by t135 here and by t145 later in the block.
        state.t76 = state.t32 & ~state.t16;
        state.t76 = state.t76 ^ state.t8;
        state.t135 = state.t76 ^ state.t135;
        state.t135 = state.t135 & ~state.t0;
        // t79 = t16 & ~t32 feeds t128, t154 and t144 before being replaced by t79 | t24. That OR
        // form is what the later t79 step reads.
        state.t79 = state.t16 & ~state.t32;
        state.t128 = state.t8 & state.t79;
        state.t128 = state.t68 ^ state.t128;
        state.t128 = state.t24 | state.t128;
        state.t128 = state.t84 ^ state.t128;
        state.t154 = state.t79 ^ state.t154;
        state.t84 = state.t154 & ~state.t24;
        state.t84 = state.t70 ^ state.t84;
        state.t84 = state.t84 & ~state.t0;
        state.t84 = state.t144 ^ state.t84;
        state.t154 = state.t24 & ~state.t154;
        state.t154 = state.t70 ^ state.t154;
        state.t154 = state.t0 | state.t154;
        state.t144 = state.t79 & ~state.t0;
        state.t79 = state.t79 | state.t24;
        // t68 now holds t16 | t32. t94 takes t68 ^ t8 for t157 and is then reset to (t16 | t32) &
        // ~t32, which is t16 & ~t32.
        state.t68 = state.t16 | state.t32;
        state.t94 = state.t68 ^ state.t8;
        state.t157 = state.t94 ^ state.t157;
        state.t94 = state.t68 & ~state.t32;
        state.t145 = state.t94 ^ state.t145;
        state.t65 = state.t145 | state.t24;
        state.t65 = state.t64 ^ state.t65;
        state.t65 = state.t65 & ~state.t0;
        state.t145 = state.t145 | state.t24;
        state.t145 = state.t76 ^ state.t145;
        state.t154 = state.t145 ^ state.t154;
        state.t145 = state.t8 & ~state.t68;
        state.t145 = state.t68 ^ state.t145;
        state.t145 = state.t24 & ~state.t145;
        state.t145 = state.t160 ^ state.t145;
        state.t144 = state.t145 ^ state.t144;
        // t145 is reset to t16 ^ t32, and t160 to t94 ^ (t8 & (t16 ^ t32)). Their earlier values
        // were read just above.
        state.t145 = state.t16 ^ state.t32;
        state.t160 = state.t8 & state.t145;
        state.t160 = state.t94 ^ state.t160;
        state.t79 = state.t160 ^ state.t79;
        state.t79 = state.t79 & ~state.t0;
        state.t79 = state.t128 ^ state.t79;
        state.t71 = state.t145 ^ state.t71;
        state.t135 = state.t71 ^ state.t135;
        state.t147 = state.t145 ^ state.t147;
        state.t147 = state.t0 | state.t147;
        state.t147 = state.t157 ^ state.t147;
        state.t69 = state.t145 ^ state.t69;
        state.t69 = state.t24 & state.t69;
        state.t69 = state.t70 ^ state.t69;
        state.t65 = state.t69 ^ state.t65;
        // t115 is built from t37 and t131 and merged into t75. t118 and t107 follow the same
        // masked pattern, using t130 and t61.
        state.t115 = state.t37 & state.t115;
        state.t115 = state.t131 ^ state.t115;
        state.t75 = state.t115 ^ state.t75;
        state.t118 = state.t37 & ~state.t118;
        state.t118 = state.t133 ^ state.t118;
        state.t118 = state.t118 | state.t130;
        state.t107 = state.t37 & ~state.t107;
        state.t107 = state.t114 ^ state.t107;
        state.t107 = state.t107 & ~state.t61;
        state.t107 = state.t78 ^ state.t107;
        // t22 absorbs the t107 value and then selects between the pairs (t111, t110), (t89, t150),
        // (t132, t138) and (t161, t155). The four results are XORed into t29, t33, t51 and t55
        // respectively.
        state.t22 = state.t107 ^ state.t22;
        state.t111 = state.t22 & ~state.t111;
        state.t111 = state.t110 ^ state.t111;
        state.t29 = state.t111 ^ state.t29;
        state.t89 = state.t89 & state.t22;
        state.t89 = state.t150 ^ state.t89;
        state.t33 = state.t89 ^ state.t33;
        state.t132 = state.t22 & ~state.t132;
        state.t132 = state.t138 ^ state.t132;
        state.t51 = state.t132 ^ state.t51;
        state.t161 = state.t22 & ~state.t161;
        state.t161 = state.t155 ^ state.t161;
        state.t55 = state.t161 ^ state.t55;
        state.t117 = state.t37 & ~state.t117;
        state.t117 = state.t142 ^ state.t117;
        state.t118 = state.t117 ^ state.t118;
        // t117 = t75 ^ (t59 & t118) is XORed into t62. t62 then gates many of the earlier
        // intermediates below.
        state.t117 = state.t59 & state.t118;
        state.t117 = state.t75 ^ state.t117;
        state.t62 = state.t117 ^ state.t62;
        // Most steps from here have the form x & ~t62 or t62 | x, followed by XOR with another
        // intermediate, and are often then masked by t38 and later by t46.
        state.t117 = state.t163 & ~state.t62;
        state.t117 = state.t66 ^ state.t117;
        state.t117 = state.t38 & ~state.t117;
        state.t66 = state.t120 & ~state.t62;
        state.t66 = state.t136 ^ state.t66;
        state.t97 = state.t97 & ~state.t62;
        state.t97 = state.t91 ^ state.t97;
        state.t97 = state.t38 & ~state.t97;
        state.t87 = state.t87 & ~state.t62;
        state.t87 = state.t120 ^ state.t87;
        state.t91 = state.t62 & ~state.t119;
        state.t91 = state.t121 ^ state.t91;
        state.t151 = state.t151 & ~state.t62;
        state.t151 = state.t30 ^ state.t151;
        state.t97 = state.t151 ^ state.t97;
        state.t97 = state.t46 | state.t97;
        state.t151 = state.t120 & ~state.t62;
        state.t151 = state.t163 ^ state.t151;
        state.t151 = state.t38 & state.t151;
        state.t141 = state.t62 | state.t141;
        state.t141 = state.t77 ^ state.t141;
        state.t151 = state.t141 ^ state.t151;
        state.t97 = state.t151 ^ state.t97;
        state.t11 = state.t97 ^ state.t11;
        // t65 is masked by ~t62 and combined with t154 before being XORed into t31. The updated
        // t31 and t55 then give the two-input gates built next.
        state.t65 = state.t65 & ~state.t62;
        state.t65 = state.t154 ^ state.t65;
        state.t31 = state.t65 ^ state.t31;
        // t65 = t31 | t55. t97 and t77 both end as t31 & ~t55, t141 and t142 both as t55 & ~t31,
        // t151 as t55 & t31, and t136 as t31 ^ t55.
        state.t65 = state.t31 | state.t55;
        state.t97 = state.t65 & ~state.t55;
        state.t151 = state.t55 & state.t31;
        state.t141 = state.t55 & ~state.t151;
        state.t77 = state.t31 & ~state.t55;
        state.t136 = state.t31 ^ state.t55;
        state.t142 = state.t55 & ~state.t31;
        state.t96 = state.t96 & ~state.t62;
        state.t96 = state.t108 ^ state.t96;
        state.t108 = state.t62 | state.t164;
        state.t108 = state.t126 ^ state.t108;
        state.t108 = state.t38 & ~state.t108;
        state.t108 = state.t87 ^ state.t108;
        state.t84 = state.t62 | state.t84;
        state.t84 = state.t135 ^ state.t84;
        state.t84 = state.t84 ^ state.t130;
        state.t135 = state.t62 & ~state.t0;
        state.t135 = state.t163 ^ state.t135;
        state.t135 = state.t38 & state.t135;
        state.t135 = state.t91 ^ state.t135;
        state.t135 = state.t46 | state.t135;
        state.t135 = state.t108 ^ state.t135;
        // t9 absorbs t135. t9 was read earlier as t9 & ~t1 into t109, so that read saw its
        // incoming value.
        state.t9 = state.t135 ^ state.t9;
        state.t159 = state.t159 & ~state.t62;
        state.t159 = state.t81 ^ state.t159;
        state.t159 = state.t38 & ~state.t159;
        state.t159 = state.t66 ^ state.t159;
        state.t106 = state.t62 | state.t106;
        state.t106 = state.t119 ^ state.t106;
        state.t117 = state.t106 ^ state.t117;
        state.t79 = state.t62 & ~state.t79;
        state.t79 = state.t154 ^ state.t79;
        state.t27 = state.t79 ^ state.t27;
        state.t79 = state.t0 & ~state.t62;
        state.t79 = state.t143 ^ state.t79;
        state.t79 = state.t38 & ~state.t79;
        state.t144 = state.t144 & ~state.t62;
        state.t144 = state.t147 ^ state.t144;
        state.t41 = state.t144 ^ state.t41;
        // t144, t147, t154, t119 and t66 all get t33 & t41, and t143 gets t33 & ~t41. t106 becomes
        // t41 ^ (t33 & ~t41), which is t33 | t41.
        state.t144 = state.t33 & state.t41;
        state.t147 = state.t33 & state.t41;
        state.t143 = state.t33 & ~state.t41;
        state.t154 = state.t33 & state.t41;
        state.t106 = state.t33 & ~state.t41;
        state.t106 = state.t41 ^ state.t106;
        state.t119 = state.t33 & state.t41;
        state.t66 = state.t33 & state.t41;
        state.t120 = state.t62 | state.t120;
        state.t120 = state.t92 ^ state.t120;
        state.t79 = state.t120 ^ state.t79;
        state.t79 = state.t79 & ~state.t46;
        state.t79 = state.t159 ^ state.t79;
        // t61 absorbs the value from t79, and t79 is immediately reset to t61 ^ t31 using the
        // updated t61.
        state.t61 = state.t79 ^ state.t61;
        state.t79 = state.t61 ^ state.t31;
        state.t121 = state.t62 | state.t121;
        state.t121 = state.t164 ^ state.t121;
        state.t121 = state.t38 & ~state.t121;
        state.t121 = state.t96 ^ state.t121;
        state.t121 = state.t46 | state.t121;
        state.t121 = state.t117 ^ state.t121;
        // t121 ends as a mix of t117, t46 and t59. It is not touched again until the t43 block, so
        // this is the value those gates see.
        state.t121 = state.t121 ^ state.t59;
        state.t118 = state.t118 | state.t59;
        state.t118 = state.t75 ^ state.t118;
        // t52 is updated and combined with t28, t36 and t44 into a large set of intermediates,
        // many of which are then masked by t6 and t60.
        state.t52 = state.t118 ^ state.t52;
        state.t118 = state.t28 | state.t52;
        state.t118 = state.t36 & ~state.t118;
        state.t118 = state.t52 ^ state.t118;
        // t75 = t52 & ~t28, and t117 = t52 & ~t75 reduces to t52 & t28.
        state.t75 = state.t52 & ~state.t28;
        state.t117 = state.t52 & ~state.t75;
        state.t96 = state.t44 | state.t117;
        state.t164 = state.t36 & state.t75;
        state.t164 = state.t75 ^ state.t164;
        state.t152 = state.t75 ^ state.t152;
        state.t152 = state.t152 & ~state.t44;
        state.t152 = state.t123 ^ state.t152;
        state.t152 = state.t6 & state.t152;
        state.t159 = state.t36 & state.t75;
        state.t129 = state.t75 ^ state.t129;
        state.t152 = state.t129 ^ state.t152;
        state.t152 = state.t152 & ~state.t60;
        state.t129 = state.t36 & ~state.t52;
        state.t102 = state.t52 ^ state.t102;
        state.t102 = state.t102 & ~state.t44;
        state.t102 = state.t52 ^ state.t102;
        state.t102 = state.t6 & state.t102;
        state.t102 = state.t118 ^ state.t102;
        state.t102 = state.t60 | state.t102;
        state.t118 = state.t52 & ~state.t44;
        state.t118 = state.t164 ^ state.t118;
        state.t118 = state.t6 & state.t118;
        state.t118 = state.t112 ^ state.t118;
        state.t118 = state.t60 | state.t118;
        // t112 starts as t28 & ~t52 and is shared by t120, t159 and t92 before being overwritten
        // by t36 & t112.
        state.t112 = state.t28 & ~state.t52;
        state.t120 = state.t36 & ~state.t112;
        state.t120 = state.t52 ^ state.t120;
        state.t120 = state.t44 | state.t120;
        state.t120 = state.t159 ^ state.t120;
        state.t120 = state.t6 & state.t120;
        state.t159 = state.t36 & ~state.t112;
        state.t159 = state.t159 & ~state.t44;
        state.t92 = state.t112 & ~state.t44;
        state.t112 = state.t36 & state.t112;
        state.t112 = state.t28 ^ state.t112;
        state.t112 = state.t112 & state.t44;
        state.t112 = state.t6 & ~state.t112;
        state.t81 = state.t28 & state.t52;
        state.t135 = state.t36 & state.t81;
        state.t135 = state.t52 ^ state.t135;
        state.t135 = state.t135 & ~state.t44;
        state.t135 = state.t164 ^ state.t135;
        state.t135 = state.t6 & ~state.t135;
        state.t81 = state.t81 ^ state.t36;
        state.t81 = state.t81 & state.t44;
        state.t81 = state.t123 ^ state.t81;
        state.t81 = state.t6 & state.t81;
        // From here t123 is t28 ^ t52. t96 later becomes t28 ^ t52 ^ t36, and t164 becomes that
        // value XOR t44.
        state.t123 = state.t28 ^ state.t52;
        state.t164 = state.t36 & ~state.t123;
        state.t164 = state.t117 ^ state.t164;
        state.t96 = state.t164 ^ state.t96;
        state.t81 = state.t96 ^ state.t81;
        state.t96 = state.t123 ^ state.t36;
        state.t164 = state.t96 ^ state.t44;
        state.t112 = state.t164 ^ state.t112;
        state.t102 = state.t112 ^ state.t102;
        // t3 absorbs the result. t106 is then masked by ~t3, and t102 is set to t3 & t33.
        state.t3 = state.t102 ^ state.t3;
        state.t106 = state.t106 & ~state.t3;
        state.t102 = state.t3 & state.t33;
        state.t129 = state.t123 ^ state.t129;
        state.t159 = state.t129 ^ state.t159;
        state.t135 = state.t159 ^ state.t135;
        state.t118 = state.t135 ^ state.t118;
        // t5 and t51 now give the two-input gates: t118 = t5 ^ t51, t135 = t5 | t51, t159 and t129
        // both t5 & ~t51, t112 = t5 & t51, and t164 = t51 & ~t5.
        state.t5 = state.t118 ^ state.t5;
        state.t118 = state.t5 ^ state.t51;
        state.t135 = state.t5 | state.t51;
        state.t159 = state.t135 & ~state.t51;
        state.t129 = state.t5 & ~state.t51;
        state.t112 = state.t51 & state.t5;
        state.t164 = state.t51 & ~state.t112;
        state.t117 = state.t36 & state.t123;
        state.t117 = state.t75 ^ state.t117;
        state.t92 = state.t117 ^ state.t92;
        state.t117 = state.t6 & state.t92;
        state.t117 = state.t92 ^ state.t117;
        state.t117 = state.t60 | state.t117;
        state.t117 = state.t81 ^ state.t117;
        state.t23 = state.t117 ^ state.t23;
        state.t79 = state.t79 & ~state.t23;
        state.t117 = state.t36 & ~state.t123;
        state.t117 = state.t123 ^ state.t117;
        state.t117 = state.t44 | state.t117;
        state.t117 = state.t96 ^ state.t117;
        state.t120 = state.t117 ^ state.t120;
        state.t152 = state.t120 ^ state.t152;
        // t17 absorbs this result. t17 was read earlier into t73 and t109, so those reads used its
        // incoming value.
        state.t17 = state.t152 ^ state.t17;
        state.t127 = state.t37 & ~state.t127;
        state.t127 = state.t82 ^ state.t127;
        state.t125 = state.t127 ^ state.t125;
        // t4 absorbs the t125 value and, with t26, t42, t58 and t12, drives the next block. t153 =
        // t26 & t4, and t125 = t4 & ~t153, which is t4 & ~t26.
        state.t4 = state.t125 ^ state.t4;
        state.t149 = state.t4 | state.t149;
        state.t149 = state.t153 ^ state.t149;
        state.t149 = state.t12 & ~state.t149;
        state.t153 = state.t26 & state.t4;
        state.t125 = state.t4 & ~state.t153;
        state.t127 = state.t42 | state.t125;
        state.t127 = state.t153 ^ state.t127;
        state.t82 = state.t58 | state.t127;
        state.t152 = state.t58 | state.t125;
        // t73 reads t125 (t4 & ~t26) before t125 is extended by XOR with t42 on the next line.
        state.t73 = state.t125 ^ state.t73;
        state.t125 = state.t125 ^ state.t42;
        // t42 | t153 is formed afresh twice for t120 and once for t117, because each copy is
        // changed differently before the next one is needed.
        state.t120 = state.t42 | state.t153;
        state.t120 = state.t4 ^ state.t120;
        state.t99 = state.t153 ^ state.t99;
        state.t99 = state.t58 | state.t99;
        state.t99 = state.t120 ^ state.t99;
        state.t120 = state.t42 | state.t153;
        state.t120 = state.t153 ^ state.t120;
        state.t120 = state.t58 | state.t120;
        state.t117 = state.t42 | state.t153;
        state.t96 = state.t101 & state.t4;
        state.t96 = state.t158 ^ state.t96;
        state.t96 = state.t12 & ~state.t96;
        state.t123 = state.t4 & ~state.t42;
        state.t81 = state.t58 | state.t123;
        state.t81 = state.t125 ^ state.t81;
        state.t101 = state.t101 & ~state.t4;
        state.t101 = state.t137 ^ state.t101;
        state.t149 = state.t101 ^ state.t149;
        // t158 takes t4 | its old value and is then combined with t116. Only after that is t116
        // overwritten with t26 & ~t4.
        state.t158 = state.t4 | state.t158;
        state.t158 = state.t116 ^ state.t158;
        state.t116 = state.t26 & ~state.t4;
        state.t103 = state.t4 | state.t103;
        state.t103 = state.t146 ^ state.t103;
        state.t96 = state.t103 ^ state.t96;
        state.t134 = state.t134 & state.t4;
        state.t134 = state.t137 ^ state.t134;
        // t137 takes t26 ^ t4 only after the line above has read its earlier value. t103, and
        // later t101, derive from (t26 ^ t4) & ~t42.
        state.t137 = state.t26 ^ state.t4;
        state.t117 = state.t137 ^ state.t117;
        state.t117 = state.t117 & ~state.t58;
        state.t103 = state.t137 & ~state.t42;
        state.t101 = state.t42 | state.t137;
        state.t101 = state.t116 ^ state.t101;
        state.t72 = state.t101 ^ state.t72;
        state.t101 = state.t137 & ~state.t42;
        state.t101 = state.t26 ^ state.t101;
        state.t98 = state.t98 & ~state.t4;
        state.t98 = state.t146 ^ state.t98;
        state.t98 = state.t12 & state.t98;
        state.t98 = state.t158 ^ state.t98;
        state.t158 = state.t58 & ~state.t98;
        state.t158 = state.t149 ^ state.t158;
        // t63 and t53 absorb the two results built from t98 and t149. t98, t149 and t158 then all
        // start as t53 | t29, t158 is reduced to t53 & ~t29, and t146 is t29 ^ t53.
        state.t63 = state.t158 ^ state.t63;
        state.t98 = state.t98 & ~state.t58;
        state.t98 = state.t149 ^ state.t98;
        state.t53 = state.t98 ^ state.t53;
        state.t98 = state.t53 | state.t29;
        state.t149 = state.t53 | state.t29;
        state.t158 = state.t53 | state.t29;
        state.t158 = state.t29 ^ state.t158;
        state.t146 = state.t29 ^ state.t53;
        state.t100 = state.t100 & ~state.t4;
        state.t100 = state.t162 ^ state.t100;
        state.t100 = state.t12 & state.t100;
        state.t100 = state.t134 ^ state.t100;
        state.t134 = state.t58 | state.t100;
        state.t134 = state.t96 ^ state.t134;
        // t35 absorbs the value and is paired with t3 and t11. t162 and t116 are t3 & t35, t92 and
        // t163 are t3 | t35, t91 is t3 ^ t35, and t87 and t126 are t11 & ~(t3 | t35).
        state.t35 = state.t134 ^ state.t35;
        state.t134 = state.t3 & ~state.t35;
        state.t162 = state.t3 & ~state.t134;
        state.t116 = state.t35 & state.t3;
        state.t125 = state.t35 & ~state.t3;
        state.t92 = state.t3 | state.t125;
        state.t75 = state.t125 & state.t11;
        state.t108 = state.t125 & state.t11;
        state.t91 = state.t35 ^ state.t3;
        state.t163 = state.t35 | state.t3;
        state.t87 = state.t11 & ~state.t163;
        state.t126 = state.t11 & ~state.t163;
        state.t161 = state.t163 & state.t11;
        state.t100 = state.t100 & state.t58;
        state.t100 = state.t96 ^ state.t100;
        state.t49 = state.t100 ^ state.t49;
        // t100 is reset several times with different meanings. Each meaning is read before the
        // next reset, so the reuse holds only while this order is kept.
        state.t100 = state.t4 & ~state.t42;
        state.t100 = state.t137 ^ state.t100;
        state.t120 = state.t100 ^ state.t120;
        state.t100 = state.t4 & ~state.t26;
        state.t96 = state.t100 & ~state.t42;
        state.t96 = state.t153 ^ state.t96;
        state.t155 = state.t100 & ~state.t42;
        state.t155 = state.t100 ^ state.t155;
        state.t117 = state.t155 ^ state.t117;
        state.t100 = state.t100 & ~state.t42;
        state.t100 = state.t137 ^ state.t100;
        state.t82 = state.t100 ^ state.t82;
        state.t100 = state.t4 & ~state.t42;
        state.t100 = state.t153 ^ state.t100;
        state.t100 = state.t100 & ~state.t58;
        // t153 changes from t26 & t4 to t4 | t26 here, after the step above has read the AND form.
        state.t153 = state.t4 | state.t26;
        state.t100 = state.t153 ^ state.t100;
        state.t137 = state.t153 & ~state.t42;
        state.t137 = state.t153 ^ state.t137;
        state.t137 = state.t58 & state.t137;
        state.t137 = state.t123 ^ state.t137;
        state.t123 = state.t42 | state.t153;
        state.t123 = state.t153 ^ state.t123;
        state.t155 = state.t58 | state.t123;
        state.t155 = state.t127 ^ state.t155;
        state.t152 = state.t123 ^ state.t152;
        state.t127 = state.t123 & state.t58;
        state.t132 = state.t153 & ~state.t4;
        state.t85 = state.t132 ^ state.t85;
        state.t127 = state.t132 ^ state.t127;
        state.t132 = state.t58 | state.t132;
        state.t132 = state.t123 ^ state.t132;
        state.t103 = state.t153 ^ state.t103;
        state.t103 = state.t58 | state.t103;
        state.t103 = state.t73 ^ state.t103;
        state.t93 = state.t37 & ~state.t93;
        state.t93 = state.t88 ^ state.t93;
        state.t74 = state.t93 ^ state.t74;
        // t2 absorbs the t74 value. t74 is then reset to t2 ^ (t26 & ~t2), which sets each bit set
        // in either t2 or t26.
        state.t2 = state.t74 ^ state.t2;
        state.t74 = state.t26 & ~state.t2;
        state.t74 = state.t2 ^ state.t74;
        // A long run of intermediates of t2, t24 and t40 follows. For example, t138 = t24 & t2 and
        // t150 = t2 & ~t138, which reduces to t2 & ~t24.
        state.t93 = state.t2 & ~state.t40;
        state.t88 = state.t2 ^ state.t40;
        state.t73 = state.t2 & ~state.t24;
        state.t153 = state.t73 & ~state.t40;
        state.t122 = state.t73 ^ state.t122;
        state.t122 = state.t32 & ~state.t122;
        state.t73 = state.t2 & ~state.t10;
        state.t123 = state.t40 | state.t2;
        state.t138 = state.t24 & state.t2;
        state.t89 = state.t138 & ~state.t40;
        state.t153 = state.t138 ^ state.t153;
        state.t153 = state.t32 | state.t153;
        state.t123 = state.t138 ^ state.t123;
        state.t123 = state.t123 ^ state.t32;
        state.t150 = state.t2 & ~state.t138;
        state.t111 = state.t40 | state.t150;
        state.t110 = state.t111 & ~state.t32;
        state.t111 = state.t111 | state.t32;
        state.t93 = state.t150 ^ state.t93;
        state.t107 = state.t138 & ~state.t32;
        state.t78 = state.t2 & ~state.t32;
        state.t114 = state.t24 & ~state.t2;
        state.t115 = state.t114 & ~state.t40;
        state.t131 = state.t114 & ~state.t40;
        state.t131 = state.t2 ^ state.t131;
        state.t131 = state.t32 & state.t131;
        state.t131 = state.t150 ^ state.t131;
        state.t95 = state.t114 ^ state.t95;
        state.t95 = state.t95 & ~state.t32;
        state.t114 = state.t24 | state.t2;
        state.t115 = state.t114 ^ state.t115;
        state.t78 = state.t115 ^ state.t78;
        state.t115 = state.t40 | state.t114;
        state.t115 = state.t138 ^ state.t115;
        state.t115 = state.t115 | state.t32;
        state.t115 = state.t114 ^ state.t115;
        state.t114 = state.t40 | state.t114;
        state.t122 = state.t114 ^ state.t122;
        state.t107 = state.t114 ^ state.t107;
        state.t114 = state.t114 | state.t32;
        state.t138 = state.t2 & ~state.t40;
        state.t69 = state.t138 & ~state.t32;
        state.t69 = state.t88 ^ state.t69;
        state.t88 = state.t24 ^ state.t2;
        state.t70 = state.t40 | state.t88;
        state.t70 = state.t70 | state.t32;
        state.t145 = state.t40 | state.t88;
        state.t145 = state.t2 ^ state.t145;
        state.t70 = state.t145 ^ state.t70;
        state.t13 = state.t88 ^ state.t13;
        state.t114 = state.t13 ^ state.t114;
        state.t13 = state.t88 & ~state.t40;
        state.t13 = state.t32 & state.t13;
        state.t13 = state.t138 ^ state.t13;
        state.t67 = state.t88 ^ state.t67;
        state.t95 = state.t67 ^ state.t95;
        state.t89 = state.t88 ^ state.t89;
        state.t153 = state.t89 ^ state.t153;
        // t88 ends as t24 ^ t2 ^ t40 and is XORed into t110.
        state.t88 = state.t88 ^ state.t40;
        state.t110 = state.t88 ^ state.t110;
        state.t113 = state.t113 & ~state.t37;
        state.t113 = state.t133 ^ state.t113;
        // t130 was read by several earlier steps before being replaced here with t140 ^ (t113 &
        // ~t130). t113 was just rebuilt from t37 and t133.
        state.t130 = state.t113 & ~state.t130;
        state.t130 = state.t140 ^ state.t130;
        state.t140 = state.t59 & state.t130;
        state.t140 = state.t18 ^ state.t140;
        // t34 absorbs the value and, with t26, t2 and t10, feeds a block whose results are masked
        // by t86 and t105.
        state.t34 = state.t140 ^ state.t34;
        state.t103 = state.t34 | state.t103;
        state.t103 = state.t85 ^ state.t103;
        state.t132 = state.t132 & ~state.t34;
        state.t132 = state.t127 ^ state.t132;
        state.t132 = state.t50 & ~state.t132;
        state.t127 = state.t26 & state.t34;
        state.t85 = state.t127 & ~state.t10;
        // t140 = t34 | t2, and t133 = (t34 | t2) & ~t2, which is t34 & ~t2. t88, t89 and the new
        // t133 all then take t26 & ~t133.
        state.t140 = state.t34 | state.t2;
        state.t113 = state.t140 | state.t10;
        state.t133 = state.t140 & ~state.t2;
        state.t88 = state.t26 & ~state.t133;
        state.t89 = state.t26 & ~state.t133;
        state.t133 = state.t26 & ~state.t133;
        state.t133 = state.t2 ^ state.t133;
        state.t133 = state.t133 & ~state.t10;
        state.t67 = state.t26 & ~state.t140;
        state.t67 = state.t10 | state.t67;
        state.t138 = state.t2 & state.t34;
        state.t89 = state.t138 ^ state.t89;
        state.t145 = state.t89 & ~state.t10;
        state.t157 = state.t2 & ~state.t138;
        state.t71 = state.t26 & state.t138;
        state.t71 = state.t138 ^ state.t71;
        state.t113 = state.t71 ^ state.t113;
        state.t152 = state.t152 & ~state.t34;
        state.t152 = state.t81 ^ state.t152;
        state.t152 = state.t50 & ~state.t152;
        state.t152 = state.t103 ^ state.t152;
        // t47 absorbs the result, and t152 is reset to t47 & t65. That value is next read after
        // t39 is updated.
        state.t47 = state.t152 ^ state.t47;
        state.t152 = state.t47 & state.t65;
        state.t101 = state.t101 & ~state.t34;
        state.t101 = state.t137 ^ state.t101;
        state.t101 = state.t50 & ~state.t101;
        state.t137 = state.t34 & ~state.t2;
        state.t103 = state.t26 & state.t137;
        state.t103 = state.t138 ^ state.t103;
        state.t85 = state.t103 ^ state.t85;
        state.t85 = state.t86 & state.t85;
        state.t85 = state.t113 ^ state.t85;
        state.t85 = state.t85 & ~state.t105;
        state.t103 = state.t86 & state.t103;
        state.t113 = state.t26 & state.t137;
        state.t113 = state.t140 ^ state.t113;
        state.t113 = state.t113 | state.t10;
        state.t113 = state.t74 ^ state.t113;
        state.t113 = state.t86 & ~state.t113;
        state.t96 = state.t34 | state.t96;
        state.t96 = state.t120 ^ state.t96;
        state.t101 = state.t96 ^ state.t101;
        // t21 absorbs the value. t96 and t101 both become t29 & ~(t5 ^ t21), and t120 becomes t21
        // ^... reduced to t5 | t21.
        state.t21 = state.t101 ^ state.t21;
        state.t101 = state.t5 ^ state.t21;
        state.t96 = state.t29 & ~state.t101;
        state.t101 = state.t29 & ~state.t101;
        state.t120 = state.t21 & ~state.t5;
        state.t120 = state.t5 ^ state.t120;
        state.t74 = state.t26 & ~state.t34;
        state.t74 = state.t138 ^ state.t74;
        state.t145 = state.t74 ^ state.t145;
        state.t145 = state.t86 & ~state.t145;
        state.t74 = state.t26 & ~state.t34;
        state.t74 = state.t2 ^ state.t74;
        state.t74 = state.t74 & ~state.t10;
        state.t74 = state.t89 ^ state.t74;
        state.t74 = state.t86 & state.t74;
        // t89 passes through t2 & ~t34, then t26 & t2 & ~t34, then t34 ^ t2. Each reader must run
        // while the form it needs is present.
        state.t89 = state.t2 & ~state.t34;
        state.t138 = state.t26 & state.t89;
        state.t138 = state.t34 ^ state.t138;
        state.t138 = state.t138 | state.t10;
        state.t140 = state.t89 ^ state.t26;
        state.t81 = state.t10 & state.t140;
        state.t81 = state.t127 ^ state.t81;
        state.t81 = state.t86 & state.t81;
        state.t127 = state.t140 & ~state.t10;
        state.t73 = state.t140 ^ state.t73;
        state.t74 = state.t73 ^ state.t74;
        state.t74 = state.t74 & ~state.t105;
        state.t89 = state.t26 & state.t89;
        state.t138 = state.t89 ^ state.t138;
        state.t138 = state.t86 & state.t138;
        state.t89 = state.t34 ^ state.t2;
        state.t73 = state.t26 & ~state.t89;
        state.t73 = state.t137 ^ state.t73;
        state.t73 = state.t10 & state.t73;
        state.t73 = state.t71 ^ state.t73;
        state.t73 = state.t86 & ~state.t73;
        state.t127 = state.t89 ^ state.t127;
        state.t81 = state.t127 ^ state.t81;
        state.t81 = state.t81 | state.t105;
        state.t127 = state.t89 ^ state.t10;
        state.t145 = state.t127 ^ state.t145;
        state.t74 = state.t145 ^ state.t74;
        // t39 absorbs the t74 result and drives many gates with t31, t47, t61, t63 and t65. t74
        // and other scratch fields are reset from t39 right away.
        state.t39 = state.t74 ^ state.t39;
        state.t74 = state.t39 | state.t31;
        state.t74 = state.t74 & ~state.t47;
        state.t145 = state.t31 & ~state.t39;
        state.t152 = state.t145 ^ state.t152;
        state.t152 = state.t63 & ~state.t152;
        state.t145 = state.t39 | state.t31;
        state.t145 = state.t65 ^ state.t145;
        state.t127 = state.t145 & state.t47;
        state.t145 = state.t145 & state.t47;
        state.t71 = state.t39 | state.t31;
        state.t71 = state.t151 ^ state.t71;
        state.t137 = state.t47 & ~state.t71;
        state.t136 = state.t39 | state.t136;
        state.t136 = state.t31 ^ state.t136;
        // t61 ^ (t61 & ~t39) leaves t61 & t39. t61=1, t39=1 gives 1 ^ 0 = 1, and t61=1, t39=0
        // gives 1 ^ 1 = 0.
        state.t128 = state.t61 & ~state.t39;
        state.t128 = state.t61 ^ state.t128;
        state.t160 = state.t128 & ~state.t31;
        state.t94 = state.t128 & ~state.t23;
        state.t68 = state.t65 & ~state.t39;
        state.t68 = state.t97 ^ state.t68;
        state.t145 = state.t68 ^ state.t145;
        state.t145 = state.t63 & ~state.t145;
        // (t39 | t61) ^ t61 is t39 & ~t61. t76 and t68 both then take that value AND t31.
        state.t68 = state.t39 | state.t61;
        state.t68 = state.t61 ^ state.t68;
        state.t76 = state.t68 & state.t31;
        state.t68 = state.t68 & state.t31;
        state.t64 = state.t39 | state.t141;
        state.t80 = state.t47 | state.t64;
        state.t80 = state.t71 ^ state.t80;
        state.t152 = state.t80 ^ state.t152;
        state.t127 = state.t64 ^ state.t127;
        state.t127 = state.t63 & ~state.t127;
        state.t141 = state.t39 | state.t141;
        state.t141 = state.t65 ^ state.t141;
        state.t137 = state.t141 ^ state.t137;
        state.t64 = state.t31 & ~state.t39;
        state.t64 = state.t142 ^ state.t64;
        state.t64 = state.t64 & ~state.t47;
        state.t64 = state.t141 ^ state.t64;
        state.t64 = state.t63 & state.t64;
        state.t80 = state.t77 & ~state.t39;
        state.t80 = state.t55 ^ state.t80;
        state.t74 = state.t80 ^ state.t74;
        state.t145 = state.t74 ^ state.t145;
        state.t74 = state.t77 & ~state.t39;
        state.t71 = state.t39 | state.t61;
        state.t71 = state.t31 & ~state.t71;
        state.t71 = state.t23 | state.t71;
        state.t124 = state.t39 | state.t65;
        state.t56 = state.t39 | state.t97;
        state.t56 = state.t151 ^ state.t56;
        state.t56 = state.t47 & ~state.t56;
        state.t56 = state.t124 ^ state.t56;
        state.t64 = state.t56 ^ state.t64;
        // t65 is rewritten from its earlier form to (t65 ^ t39) & t47. Every reader of the earlier
        // t65 appears above this line.
        state.t65 = state.t65 ^ state.t39;
        state.t65 = state.t65 & state.t47;
        state.t56 = state.t39 | state.t97;
        state.t56 = state.t97 ^ state.t56;
        state.t65 = state.t56 ^ state.t65;
        state.t65 = state.t63 & state.t65;
        state.t124 = state.t56 & ~state.t47;
        state.t124 = state.t141 ^ state.t124;
        state.t127 = state.t124 ^ state.t127;
        state.t77 = state.t77 & ~state.t39;
        state.t77 = state.t151 ^ state.t77;
        state.t151 = state.t47 & ~state.t77;
        state.t151 = state.t136 ^ state.t151;
        state.t136 = state.t39 | state.t55;
        state.t136 = state.t47 & ~state.t136;
        state.t136 = state.t80 ^ state.t136;
        state.t65 = state.t136 ^ state.t65;
        state.t136 = state.t39 | state.t61;
        state.t80 = state.t47 & ~state.t39;
        state.t80 = state.t74 ^ state.t80;
        state.t80 = state.t63 & ~state.t80;
        state.t80 = state.t151 ^ state.t80;
        state.t151 = state.t61 ^ state.t39;
        state.t160 = state.t151 ^ state.t160;
        state.t160 = state.t23 | state.t160;
        state.t97 = state.t97 ^ state.t39;
        state.t97 = state.t97 & state.t47;
        state.t97 = state.t56 ^ state.t97;
        state.t97 = state.t63 & ~state.t97;
        state.t97 = state.t137 ^ state.t97;
        state.t137 = state.t142 ^ state.t39;
        state.t137 = state.t47 & ~state.t137;
        state.t137 = state.t77 ^ state.t137;
        state.t137 = state.t63 & state.t137;
        state.t142 = state.t142 & ~state.t39;
        state.t142 = state.t31 ^ state.t142;
        state.t142 = state.t47 & ~state.t142;
        state.t137 = state.t142 ^ state.t137;
        state.t142 = state.t61 & ~state.t39;
        state.t142 = state.t31 | state.t142;
        state.t142 = state.t151 ^ state.t142;
        state.t142 = state.t23 | state.t142;
        // t88 and t67 pick up the t34 and t2 chain from before the t39 step. t113 is closed with
        // their combination.
        state.t88 = state.t89 ^ state.t88;
        state.t67 = state.t88 ^ state.t67;
        state.t113 = state.t67 ^ state.t113;
        state.t67 = state.t10 & state.t89;
        state.t67 = state.t140 ^ state.t67;
        state.t138 = state.t67 ^ state.t138;
        state.t81 = state.t138 ^ state.t81;
        // t43 absorbs the result and, with t5, t51, t35, t121 and t27, drives the next block. t81
        // and t138 both start as t135 & ~t43, where t135 still holds t5 | t51.
        state.t43 = state.t81 ^ state.t43;
        state.t81 = state.t135 & ~state.t43;
        state.t138 = state.t135 & ~state.t43;
        state.t138 = state.t159 ^ state.t138;
        state.t67 = state.t121 & state.t138;
        state.t140 = state.t112 & ~state.t43;
        state.t140 = state.t121 & state.t140;
        state.t88 = state.t129 & ~state.t43;
        state.t88 = state.t164 ^ state.t88;
        state.t88 = state.t35 & ~state.t88;
        state.t77 = state.t43 | state.t5;
        state.t77 = state.t51 ^ state.t77;
        state.t77 = state.t121 & state.t77;
        state.t56 = state.t5 & ~state.t43;
        state.t56 = state.t51 ^ state.t56;
        state.t74 = state.t5 & ~state.t43;
        state.t74 = state.t135 ^ state.t74;
        state.t74 = state.t121 & state.t74;
        state.t124 = state.t5 & ~state.t43;
        state.t124 = state.t159 ^ state.t124;
        state.t74 = state.t124 ^ state.t74;
        state.t74 = state.t35 & ~state.t74;
        state.t124 = state.t43 | state.t112;
        state.t141 = state.t121 & ~state.t124;
        // t104 is reset several times in this block. Each value feeds t140, t139 or t88 before the
        // next reassignment.
        state.t104 = state.t129 ^ state.t43;
        state.t140 = state.t104 ^ state.t140;
        state.t104 = state.t135 & ~state.t43;
        state.t104 = state.t5 ^ state.t104;
        state.t104 = state.t104 | state.t121;
        state.t104 = state.t56 ^ state.t104;
        state.t139 = state.t118 ^ state.t43;
        state.t139 = state.t121 & state.t139;
        state.t139 = state.t81 ^ state.t139;
        state.t139 = state.t35 & ~state.t139;
        state.t139 = state.t104 ^ state.t139;
        state.t104 = state.t43 | state.t118;
        state.t104 = state.t121 & state.t104;
        state.t104 = state.t138 ^ state.t104;
        state.t88 = state.t104 ^ state.t88;
        state.t104 = state.t5 & ~state.t43;
        state.t104 = state.t118 ^ state.t104;
        state.t104 = state.t121 & ~state.t104;
        state.t129 = state.t129 & ~state.t43;
        state.t129 = state.t135 ^ state.t129;
        state.t135 = state.t43 | state.t5;
        state.t135 = state.t112 ^ state.t135;
        state.t135 = state.t135 | state.t121;
        state.t135 = state.t124 ^ state.t135;
        state.t135 = state.t35 & state.t135;
        state.t135 = state.t140 ^ state.t135;
        state.t135 = state.t27 & ~state.t135;
        state.t159 = state.t43 | state.t159;
        state.t159 = state.t112 ^ state.t159;
        state.t67 = state.t159 ^ state.t67;
        state.t159 = state.t164 ^ state.t43;
        state.t140 = state.t121 & state.t159;
        state.t140 = state.t56 ^ state.t140;
        state.t56 = state.t159 ^ state.t121;
        state.t74 = state.t56 ^ state.t74;
        state.t135 = state.t74 ^ state.t135;
        // t135 is finished by XOR with t86, rather than being folded into a field the way t46, t6
        // and t20 are below.
        state.t135 = state.t135 ^ state.t86;
        state.t159 = state.t121 & ~state.t159;
        state.t159 = state.t129 ^ state.t159;
        state.t159 = state.t35 & state.t159;
        state.t159 = state.t164 ^ state.t159;
        state.t159 = state.t27 & ~state.t159;
        state.t164 = state.t5 & ~state.t43;
        state.t164 = state.t5 ^ state.t164;
        state.t104 = state.t164 ^ state.t104;
        state.t104 = state.t35 & ~state.t104;
        state.t104 = state.t67 ^ state.t104;
        state.t159 = state.t104 ^ state.t159;
        // t46 absorbs the result. t46 was read earlier as a mask in the t97, t135, t79 and t121
        // steps, so those gates used its incoming value.
        state.t46 = state.t159 ^ state.t46;
        state.t159 = state.t43 | state.t51;
        state.t159 = state.t112 ^ state.t159;
        state.t77 = state.t159 ^ state.t77;
        state.t77 = state.t35 & ~state.t77;
        state.t77 = state.t140 ^ state.t77;
        state.t77 = state.t77 & state.t27;
        state.t77 = state.t139 ^ state.t77;
        // t6 absorbs this value. The t60 block and the t52 block both read t6 earlier, so they saw
        // its incoming value.
        state.t6 = state.t77 ^ state.t6;
        state.t77 = state.t43 | state.t5;
        state.t141 = state.t77 ^ state.t141;
        state.t118 = state.t118 & ~state.t43;
        state.t118 = state.t35 & state.t118;
        state.t118 = state.t141 ^ state.t118;
        state.t118 = state.t27 & state.t118;
        state.t118 = state.t88 ^ state.t118;
        // t20 absorbs the value built from t88, t141, t35 and t27.
        state.t20 = state.t118 ^ state.t20;
        // t89 still holds t34 ^ t2 here and is masked by t26. It is then combined with t157, which
        // is t2 & ~t34, and the result goes through t105 and t113 into t45.
        state.t89 = state.t26 & state.t89;
        state.t89 = state.t157 ^ state.t89;
        state.t103 = state.t89 ^ state.t103;
        state.t103 = state.t105 | state.t103;
        state.t103 = state.t113 ^ state.t103;
        state.t45 = state.t103 ^ state.t45;
        // The final gates leave t113 as t29 ^ (t53 | t45 | t29), which is (t45 | t53) & ~t29. t89
        // ends as t53 & ~t45 and t157 as t45 & ~t53, and these values stay in the state fields
        // when transform returns.
        state.t103 = state.t45 | state.t29;
        state.t113 = state.t53 | state.t103;
        state.t113 = state.t29 ^ state.t113;
        state.t89 = state.t53 | state.t45;
        state.t89 = state.t45 ^ state.t89;
        state.t157 = state.t45 & ~state.t53;
    }

}
