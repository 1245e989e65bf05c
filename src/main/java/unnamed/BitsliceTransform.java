/*
 * Runs one fixed Boolean network over the words of a shared CipherState. Each step combines two
 * state words with AND, AND-NOT, OR or XOR and writes the result back into a state word, so every
 * bit position is computed on its own by the same circuit. The steps come in groups. A group fills
 * scratch words from a few input words, XORs the result into a longer-lived word, and that updated
 * word then drives the next group. Many words are reused as scratch, so the steps must run in
 * exactly this order. The code has no locking, so two threads sharing one state would interleave
 * the steps.
 */
package unnamed;

/**
 * Holds nothing but the state reference. transform changes that CipherState in place, so two
 * transforms built on the same state see each other's writes.
 */
final class BitsliceTransform implements RoundFunction {
    /**
     * Every word that transform reads or writes lives in this object, so the transform's whole
     * effect is the change it leaves here.
     */
    private final CipherState state;

    /**
     * Stores the given state without copying or checking it. A null state is accepted here and
     * fails with a NullPointerException only at the first field access in transform.
     */
    BitsliceTransform(CipherState cipherState) {
        state = cipherState;
    }

    // Fixed sequence of bitwise AND/OR/XOR steps over the shared state words; the byte arrays are not read.
    @Override
    public final void transform(byte[] src, byte[] dst) {
        {
            // The first group builds a value in w67 from its entry value and w34, w139, w105 and
            // w69, XORs it into w64, and then XORs the new w64 into w45. AND-NOT keeps the bits of
            // w67 that are clear in w34: w67=1100 and w34=1010 give 0100. Every operator acts on
            // each bit column alone, so this and every later example holds column by column for
            // any word width.
            state.w67 = state.w67 & ~state.w34;
        }

        {
            state.w67 = state.w139 ^ state.w67;
        }

        {
            // OR with w105 sets a 1 wherever w105 is set, and the following XOR with w69 can still
            // flip those positions. For example, 0100 | 0011 = 0111, and XOR 0001 gives 0110.
            state.w67 = state.w105 | state.w67;
        }

        {
            state.w67 = state.w69 ^ state.w67;
        }

        {
            // XOR makes this update reversible: applying the same w67 twice would return w64 to
            // its old value. w64 is reassigned as scratch soon after, so the change this group
            // carries forward is the one passed into w45. w45 is read again when w78 and the w53
            // masks are built.
            state.w64 = state.w67 ^ state.w64;
        }

        {
            state.w45 = state.w64 ^ state.w45;
        }

        {
            // The second group combines the entry value of w114 with w2, w94, w34 and w152. It
            // XORs the result into w96, masks it with w10, combines it with w141 and puts the
            // result into w43. w114, w96 and w141 are all reassigned a few steps later, so w43 is
            // the only word whose change from this group survives; the last stretch reads it
            // again.
            state.w114 = state.w2 | state.w114;
        }

        {
            state.w114 = state.w94 ^ state.w114;
        }

        {
            state.w114 = state.w114 | state.w34;
        }

        {
            state.w114 = state.w152 ^ state.w114;
        }

        {
            state.w96 = state.w114 ^ state.w96;
        }

        {
            // AND with w10 zeroes each position where w10 is clear, so at those positions w43
            // changes only by w141. For example, with w96=1111, w10=0101 and w141=0011: 1111 &
            // 0101 = 0101, XOR 0011 gives 0110, and that value is XORed into w43.
            state.w96 = state.w10 & state.w96;
        }

        {
            state.w96 = state.w141 ^ state.w96;
        }

        {
            state.w43 = state.w96 ^ state.w43;
        }

        {
            // w116 is XORed into w78, and then the new w78 into w30, so w30 changes by old w116
            // XOR old w78. The very next step overwrites w78, so these two must stay in this order
            // and ahead of it, or w30 would receive a different mask.
            state.w78 = state.w116 ^ state.w78;
        }

        {
            state.w30 = state.w78 ^ state.w30;
        }

        {
            // From here w30, w0, w62 and w54 are the main inputs of a long stretch, with w38 and
            // w46 acting as masks. w78 now holds the positions set in both w30 and w0 (1100 & 1010
            // = 1000). Several of the following scratch words are cut out of w62, w54 and w0 by
            // it.
            state.w78 = state.w30 & state.w0;
        }

        {
            // w78 splits w62 into two disjoint parts: w116 gets the bits of w62 outside w78, and
            // w96 the bits inside. So w116 | w96 equals w62, and w116 & w96 is zero. With w62=0110
            // and w78=1000 this gives w116=0110 and w96=0000.
            state.w116 = state.w62 & ~state.w78;
        }

        {
            state.w96 = state.w62 & state.w78;
        }

        {
            // w141 gets the same bits as w96 because each copy is changed differently afterwards.
            // w141 is turned into w54 with those positions cleared, so the two words differ after
            // the next step.
            state.w141 = state.w62 & state.w78;
        }

        {
            state.w141 = state.w54 & ~state.w141;
        }

        {
            state.w114 = state.w54 & state.w78;
        }

        {
            // w78 is w30 & w0, so clearing it from w0 leaves exactly the bits of w0 that are not
            // in w30 (w0=1010, w30=1100 gives 0010). Three copies of w62 & ~w152 go into w94, w64
            // and w67 before w152 itself is replaced by that same expression, because each copy is
            // then modified in its own way.
            state.w152 = state.w0 & ~state.w78;
        }

        {
            state.w94 = state.w62 & ~state.w152;
        }

        {
            state.w64 = state.w62 & ~state.w152;
        }

        {
            // w64 becomes w30 XOR (w62 & ~w152). It is read again when w66 is built, before the w9
            // block overwrites it.
            state.w64 = state.w30 ^ state.w64;
        }

        {
            state.w67 = state.w62 & ~state.w152;
        }

        {
            state.w67 = state.w78 ^ state.w67;
        }

        {
            // After this OR, every bit of w54 is set in w67. The later XORs with w18 and w94 and
            // the AND-NOT with w38 then change it further before the w46-gated step reads it.
            state.w67 = state.w67 | state.w54;
        }

        {
            // This last copy overwrites w152 itself, so it must come after the three copies that
            // read the old w152. If it ran earlier, they would compute w62 & ~(w62 & ~w152)
            // instead.
            state.w152 = state.w62 & ~state.w152;
        }

        {
            // A side chain mixes w30 with w160, w163, w38, w108, w6 and w59, using w69 and w139 as
            // scratch. Here w69 is (w30 | w160) XOR w163 XOR w38.
            state.w69 = state.w30 | state.w160;
        }

        {
            state.w69 = state.w163 ^ state.w69;
        }

        {
            state.w69 = state.w69 ^ state.w38;
        }

        {
            state.w139 = state.w108 & ~state.w30;
        }

        {
            state.w139 = state.w139 & state.w38;
        }

        {
            state.w139 = state.w163 ^ state.w139;
        }

        {
            // After this AND-NOT and the next XOR, w139 equals w69 wherever w6 is set, because the
            // masked term is zero there. Only where w6 is clear does the w108/w163 term show
            // through. For example, w6=1 and w69=1 give 1 whatever the other words hold.
            state.w139 = state.w139 & ~state.w6;
        }

        {
            state.w139 = state.w69 ^ state.w139;
        }

        {
            // w69 is rebuilt only after w139 has taken its value, because w139's final XOR read
            // the old w69. The new w69 is (w160 & ~w30) XOR w59, masked by w38.
            state.w69 = state.w160 & ~state.w30;
        }

        {
            state.w69 = state.w59 ^ state.w69;
        }

        {
            state.w69 = state.w69 & state.w38;
        }

        {
            // w97 marks positions where w30 or w0 is set. w87, w111, w162 and w116 read it before
            // it is replaced, so those steps must stay ahead of that reassignment.
            state.w97 = state.w30 | state.w0;
        }

        {
            state.w87 = state.w62 & ~state.w97;
        }

        {
            // The two operands here share no bits (w62 with w97's bits removed, and w97), so XOR
            // equals OR and w87 becomes w62 | w30 | w0. The next AND-NOT then keeps only the bits
            // of w54 where all three are clear. For example, w54=1111, w62=0001, w30=1000 and
            // w0=0100 give 0010.
            state.w87 = state.w97 ^ state.w87;
        }

        {
            state.w87 = state.w54 & ~state.w87;
        }

        {
            state.w111 = state.w62 & state.w97;
        }

        {
            state.w111 = state.w30 ^ state.w111;
        }

        {
            // At this point w114 is w54 & w78 and w111 is w30 XOR (w62 & w97). After this XOR, the
            // OR with w38 sets every position where w38 is set to 1.
            state.w114 = state.w111 ^ state.w114;
        }

        {
            state.w114 = state.w38 | state.w114;
        }

        {
            state.w111 = state.w54 & state.w111;
        }

        {
            state.w162 = state.w97 | state.w54;
        }

        {
            state.w116 = state.w97 ^ state.w116;
        }

        {
            // The old w30 | w0 is discarded here. w97 now holds w116 XOR w54, and w116 at this
            // point is (w62 & ~w78) XOR (w30 | w0).
            state.w97 = state.w116 ^ state.w54;
        }

        {
            // w18 holds the bits of w30 that are absent from w0. With w78 (both set) and w147
            // (only w0, built later), the block has a separate word for each case where at least
            // one of the two bits is set.
            state.w18 = state.w30 & ~state.w0;
        }

        {
            state.w152 = state.w18 ^ state.w152;
        }

        {
            state.w152 = state.w152 & ~state.w54;
        }

        {
            state.w152 = state.w153 ^ state.w152;
        }

        {
            state.w130 = state.w18 ^ state.w62;
        }

        {
            state.w111 = state.w130 ^ state.w111;
        }

        {
            // w130 is reused: w18 with w54's bits removed, XORed with w116, then ORed with w38. It
            // keeps this value until w99 and the w46 gate are applied to it, just before it is
            // folded into w121.
            state.w130 = state.w18 & ~state.w54;
        }

        {
            state.w130 = state.w116 ^ state.w130;
        }

        {
            state.w130 = state.w38 | state.w130;
        }

        {
            state.w96 = state.w18 ^ state.w96;
        }

        {
            state.w116 = state.w62 & state.w18;
        }

        {
            state.w116 = state.w78 ^ state.w116;
        }

        {
            state.w116 = state.w54 & ~state.w116;
        }

        {
            state.w116 = state.w96 ^ state.w116;
        }

        {
            // Because w38's bits are cleared just before the final XOR, w116 equals w97 exactly
            // wherever w38 is set.
            state.w116 = state.w116 & ~state.w38;
        }

        {
            state.w116 = state.w97 ^ state.w116;
        }

        {
            // w18 is narrowed to the bits it shares with w62 before w97 is replaced. After the
            // next two steps, w18 = (w30 XOR w0) XOR (w62 & w30 & ~w0).
            state.w18 = state.w62 & state.w18;
        }

        {
            // w30 XOR w0 is 1 where exactly one of the two is set: 1100 ^ 1010 = 0110.
            state.w97 = state.w30 ^ state.w0;
        }

        {
            state.w18 = state.w97 ^ state.w18;
        }

        {
            state.w67 = state.w18 ^ state.w67;
        }

        {
            state.w67 = state.w67 & ~state.w38;
        }

        {
            // w96 and w99 split w62 by the new w97, just as w116 and w96 split it by w78 earlier.
            // Each half is then XORed with w78, which is still w30 & w0 at this point.
            state.w96 = state.w62 & state.w97;
        }

        {
            state.w96 = state.w78 ^ state.w96;
        }

        {
            state.w99 = state.w62 & ~state.w97;
        }

        {
            state.w99 = state.w78 ^ state.w99;
        }

        {
            // w78 is free again once the w99 step has read it, and it starts a new chain. (w60 &
            // ~w30) XOR w60 equals w60 & w30, because the two differ exactly in the shared bits.
            // That value is then masked by w38.
            state.w78 = state.w60 & ~state.w30;
        }

        {
            state.w78 = state.w60 ^ state.w78;
        }

        {
            state.w78 = state.w78 & state.w38;
        }

        {
            // XOR with w30, AND-NOT w6, then XOR with w30 again acts as a per-bit select. Where w6
            // is set the result is w30; where w6 is clear it is the masked value w60 & w30 & w38.
            // For example, w30=1 and w6=1 give 1; w30=1, w6=0 and w38=0 give 0.
            state.w78 = state.w30 ^ state.w78;
        }

        {
            state.w78 = state.w78 & ~state.w6;
        }

        {
            state.w78 = state.w30 ^ state.w78;
        }

        {
            // w78 now keeps only the bits of w14 where the selected value is clear. It is held
            // until the w94 chain finishes and is XORed into it, on the way to w29.
            state.w78 = state.w14 & ~state.w78;
        }

        {
            // w147 holds the bits of w0 that are absent from w30, mirroring w18. It is read
            // several times in this block and once more when w94 is rebuilt, and it is not
            // reassigned until the w96 block.
            state.w147 = state.w0 & ~state.w30;
        }

        {
            state.w144 = state.w62 & state.w147;
        }

        {
            // w66 is w54 minus (w62 & w147), then XOR w64, OR w38, and XOR w111. At any position
            // where w38 is set, the result is therefore NOT w111.
            state.w66 = state.w54 & ~state.w144;
        }

        {
            state.w66 = state.w64 ^ state.w66;
        }

        {
            state.w66 = state.w38 | state.w66;
        }

        {
            state.w66 = state.w111 ^ state.w66;
        }

        {
            state.w144 = state.w54 & state.w144;
        }

        {
            state.w144 = state.w99 ^ state.w144;
        }

        {
            state.w99 = state.w62 & state.w147;
        }

        {
            state.w99 = state.w97 ^ state.w99;
        }

        {
            // w141 (w54 with w62 & w78 removed) is XORed with w99 and ORed with w38. It is held
            // until it is combined with w162 after the w30 XOR w62 value is formed.
            state.w141 = state.w99 ^ state.w141;
        }

        {
            state.w141 = state.w38 | state.w141;
        }

        {
            state.w99 = state.w62 & state.w147;
        }

        {
            // The first operand is a subset of w147, so the XOR removes it: (w62 & w147) XOR w147
            // equals w147 & ~w62. For example, w147=0110 and w62=0100 give 0010.
            state.w99 = state.w147 ^ state.w99;
        }

        {
            state.w99 = state.w54 & state.w99;
        }

        {
            state.w99 = state.w18 ^ state.w99;
        }

        {
            // w46 gates what reaches w121. Where w46 is clear, the AND gives zero and w121
            // receives w66 alone; where it is set, w130 XOR w99 is mixed in as well.
            state.w130 = state.w99 ^ state.w130;
        }

        {
            state.w130 = state.w46 & state.w130;
        }

        {
            state.w130 = state.w66 ^ state.w130;
        }

        {
            // The updated w121 is read at once by w161, w76 and w130, and later as a mask in the
            // w95, w145 and w51 groups. All of those depend on this XOR having happened first.
            state.w121 = state.w130 ^ state.w121;
        }

        {
            state.w161 = state.w121 | state.w161;
        }

        {
            state.w76 = state.w76 & ~state.w121;
        }

        {
            state.w130 = state.w121 | state.w157;
        }

        {
            state.w66 = state.w54 & state.w147;
        }

        {
            state.w66 = state.w153 ^ state.w66;
        }

        {
            state.w66 = state.w66 & ~state.w38;
        }

        {
            state.w66 = state.w144 ^ state.w66;
        }

        {
            // This gate works the opposite way from the w121 step. w46 & ~w66 keeps w46's bits
            // where the value is clear, so where w46 is clear w9 receives w116 alone.
            state.w66 = state.w46 & ~state.w66;
        }

        {
            state.w66 = state.w116 ^ state.w66;
        }

        {
            // w9 becomes the next main input. The following block splits it, together with w134,
            // by w115 and w89 into many scratch words and then recombines them.
            state.w9 = state.w66 ^ state.w9;
        }

        {
            state.w66 = state.w9 & state.w134;
        }

        {
            // Two identical copies of w66 & ~w115 go into w116 and w144 because they take
            // different paths: w116 is XORed with w74, and w144 with w151. Here w66 is w9 & w134.
            state.w116 = state.w66 & ~state.w115;
        }

        {
            state.w144 = state.w66 & ~state.w115;
        }

        {
            state.w137 = state.w66 ^ state.w137;
        }

        {
            // w66 is reused for w9 & ~w134 only after w137 has read the w9 & w134 value, so the
            // XOR into w137 must come first.
            state.w66 = state.w9 & ~state.w134;
        }

        {
            // (w66 & ~w115) XOR w66 removes the bits outside w115 and leaves w66 & w115. With
            // w66=0110 and w115=0011, the first step gives 0100 and the XOR gives 0010.
            state.w153 = state.w66 & ~state.w115;
        }

        {
            state.w153 = state.w66 ^ state.w153;
        }

        {
            state.w99 = state.w66 ^ state.w115;
        }

        {
            // w99 splits w89 into w18 (bits of w89 where w99 is clear) and w97 (bits where it is
            // set). The two are finished separately and read again after w96 is settled.
            state.w18 = state.w89 & ~state.w99;
        }

        {
            state.w97 = state.w89 & state.w99;
        }

        {
            state.w97 = state.w137 ^ state.w97;
        }

        {
            state.w66 = state.w66 & state.w89;
        }

        {
            state.w66 = state.w153 ^ state.w66;
        }

        {
            // w153 is overwritten with w134 XOR w9 right after w66 read the old w153. Likewise,
            // w137 is overwritten right after w97 read the old w137. Each reassignment must stay
            // behind its last reader.
            state.w153 = state.w134 ^ state.w9;
        }

        {
            state.w137 = state.w153 & ~state.w89;
        }

        {
            state.w151 = state.w153 ^ state.w151;
        }

        {
            state.w111 = state.w89 & state.w151;
        }

        {
            state.w64 = state.w89 & ~state.w151;
        }

        {
            state.w64 = state.w9 ^ state.w64;
        }

        {
            // w74 = w134 | w9, so w74 & ~w9 equals w134 & ~w9: 0110 | 0011 = 0111, and removing
            // 0011 leaves 0100. w74 is kept for w116, w86 and w144 below.
            state.w74 = state.w134 | state.w9;
        }

        {
            state.w124 = state.w74 & ~state.w9;
        }

        {
            state.w143 = state.w89 | state.w124;
        }

        {
            state.w143 = state.w99 ^ state.w143;
        }

        {
            state.w164 = state.w124 ^ state.w164;
        }

        {
            // w124 and w164 both start from w164 & w89. w124 then gets w9 XORed in, and w164 gets
            // w116 (now w74 XOR (w66 & ~w115)). w164 is later masked by w96.
            state.w124 = state.w164 & state.w89;
        }

        {
            state.w124 = state.w9 ^ state.w124;
        }

        {
            state.w164 = state.w164 & state.w89;
        }

        {
            state.w116 = state.w74 ^ state.w116;
        }

        {
            state.w164 = state.w116 ^ state.w164;
        }

        {
            state.w86 = state.w74 ^ state.w86;
        }

        {
            state.w86 = state.w86 & ~state.w89;
        }

        {
            state.w116 = state.w9 & ~state.w115;
        }

        {
            state.w116 = state.w134 ^ state.w116;
        }

        {
            state.w116 = state.w116 & ~state.w89;
        }

        {
            state.w116 = state.w151 ^ state.w116;
        }

        {
            // w151 now takes the same value the earlier w124 step produced, w134 & ~w9. Its old
            // contents were last read by the w116 step just above.
            state.w151 = state.w134 & ~state.w9;
        }

        {
            state.w144 = state.w151 ^ state.w144;
        }

        {
            state.w18 = state.w144 ^ state.w18;
        }

        {
            state.w144 = state.w151 & ~state.w115;
        }

        {
            state.w144 = state.w74 ^ state.w144;
        }

        {
            state.w111 = state.w144 ^ state.w111;
        }

        {
            state.w137 = state.w144 ^ state.w137;
        }

        {
            // (w151 & ~w115) XOR w9 feeds w158. w158 is later ORed with w96 and masked by w63
            // before it reaches w40.
            state.w151 = state.w151 & ~state.w115;
        }

        {
            state.w151 = state.w9 ^ state.w151;
        }

        {
            state.w158 = state.w151 ^ state.w158;
        }

        {
            // The final w151 of this block is (w89 | (w9 XOR w115)) XOR (w134 XOR w9). It is read
            // by w64 after w96 is settled, and only then is it reassigned.
            state.w151 = state.w9 ^ state.w115;
        }

        {
            state.w151 = state.w89 | state.w151;
        }

        {
            state.w151 = state.w153 ^ state.w151;
        }

        {
            // w94 (still w62 & ~w152 from the first block) picks up w147, w54 and w96 and is XORed
            // into w67. w67 then waits for the w46-gated step that feeds w11.
            state.w94 = state.w147 ^ state.w94;
        }

        {
            state.w94 = state.w54 & state.w94;
        }

        {
            state.w94 = state.w96 ^ state.w94;
        }

        {
            state.w67 = state.w94 ^ state.w67;
        }

        {
            // w94 is reused. XOR w30, AND-NOT w38, then XOR w126 is a per-bit select: the result
            // is w30 where w38 is clear and w126's entry value where w38 is set. The OR with w6
            // then sets every position where w6 is set.
            state.w94 = state.w126 ^ state.w30;
        }

        {
            state.w94 = state.w94 & ~state.w38;
        }

        {
            state.w94 = state.w126 ^ state.w94;
        }

        {
            state.w94 = state.w6 | state.w94;
        }

        {
            // w126 is overwritten only after the select above has read its entry value. It now
            // holds w60 & ~w30 and feeds w65 and w96.
            state.w126 = state.w60 & ~state.w30;
        }

        {
            state.w65 = state.w126 ^ state.w65;
        }

        {
            state.w65 = state.w6 | state.w65;
        }

        {
            // The w96 chain is (w126 & w38) XOR w163, OR w6, XOR w126, AND w14, XOR w139, XOR w33.
            // Where w14 is clear, the AND drops everything before it, so there w96 is just w139
            // XOR w33.
            state.w96 = state.w126 & state.w38;
        }

        {
            state.w96 = state.w163 ^ state.w96;
        }

        {
            state.w96 = state.w6 | state.w96;
        }

        {
            state.w96 = state.w126 ^ state.w96;
        }

        {
            state.w96 = state.w14 & state.w96;
        }

        {
            state.w96 = state.w139 ^ state.w96;
        }

        {
            // This w96 is the main input of the next block, together with w41, w57 and w3. It also
            // masks w164, w158, w124, w18, w64, w111 and w86, so those older words must keep their
            // values until these reads.
            state.w96 = state.w96 ^ state.w33;
        }

        {
            state.w164 = state.w164 & ~state.w96;
        }

        {
            state.w164 = state.w137 ^ state.w164;
        }

        {
            // w137 = w96 & ~w41. w139 takes the part of it inside w57 before w137 is XORed with
            // w57 and folded into w13.
            state.w137 = state.w96 & ~state.w41;
        }

        {
            state.w139 = state.w57 & state.w137;
        }

        {
            state.w137 = state.w137 ^ state.w57;
        }

        {
            state.w13 = state.w137 ^ state.w13;
        }

        {
            state.w158 = state.w158 | state.w96;
        }

        {
            // w137 is reused as w41 | w96, and it cuts w57: w163 gets the part of w57 inside it,
            // and w147 and the first w126 step get the part outside. w147 is overwritten only
            // after its last read in the w94 chain.
            state.w137 = state.w41 | state.w96;
        }

        {
            state.w126 = state.w57 & ~state.w137;
        }

        {
            state.w126 = state.w96 ^ state.w126;
        }

        {
            state.w126 = state.w126 & state.w3;
        }

        {
            state.w163 = state.w57 & state.w137;
        }

        {
            state.w147 = state.w57 & ~state.w137;
        }

        {
            state.w153 = state.w3 & ~state.w147;
        }

        {
            state.w153 = state.w128 ^ state.w153;
        }

        {
            // The w153 step just above reads w128 before it is replaced. Since w137 is now w41 |
            // w96, w137 & ~w96 equals w41 & ~w96 (w41=0110 and w96=0011 give 0100).
            state.w128 = state.w137 & ~state.w96;
        }

        {
            state.w144 = state.w137 ^ state.w57;
        }

        {
            state.w74 = state.w3 | state.w144;
        }

        {
            state.w131 = state.w137 ^ state.w131;
        }

        {
            state.w126 = state.w131 ^ state.w126;
        }

        {
            // w131's entry value is XORed with w137 and into w126 first; only then is w131
            // overwritten with w96 & w41, so the two uses see different words.
            state.w131 = state.w96 & state.w41;
        }

        {
            state.w99 = state.w3 | state.w131;
        }

        {
            state.w100 = state.w131 ^ state.w57;
        }

        {
            state.w100 = state.w100 ^ state.w3;
        }

        {
            // w96 & ~(w96 & w41) simplifies to w96 & ~w41: 0011 & ~(0011 & 0110) = 0011 & ~0010 =
            // 0001. This w138 goes into w139, w72 and w150 before it is replaced by w3 & ~w150.
            state.w138 = state.w96 & ~state.w131;
        }

        {
            state.w139 = state.w138 ^ state.w139;
        }

        {
            state.w72 = state.w138 ^ state.w72;
        }

        {
            state.w72 = state.w3 | state.w72;
        }

        {
            state.w72 = state.w57 ^ state.w72;
        }

        {
            // w150 is updated with w138 and then immediately used to replace w138, so these two
            // steps cannot swap.
            state.w150 = state.w138 ^ state.w150;
        }

        {
            state.w138 = state.w3 & ~state.w150;
        }

        {
            // w106 marks where exactly one of w41 and w96 is set. It feeds w163 and w155 before it
            // is finished through w57 and w3 and read into w74.
            state.w106 = state.w41 ^ state.w96;
        }

        {
            state.w163 = state.w106 ^ state.w163;
        }

        {
            state.w163 = state.w3 | state.w163;
        }

        {
            state.w155 = state.w57 & state.w106;
        }

        {
            state.w155 = state.w131 ^ state.w155;
        }

        {
            state.w155 = state.w155 & ~state.w3;
        }

        {
            state.w155 = state.w150 ^ state.w155;
        }

        {
            state.w150 = state.w57 & state.w106;
        }

        {
            state.w150 = state.w128 ^ state.w150;
        }

        {
            state.w150 = state.w3 & ~state.w150;
        }

        {
            state.w106 = state.w57 & ~state.w106;
        }

        {
            state.w106 = state.w137 ^ state.w106;
        }

        {
            state.w106 = state.w3 | state.w106;
        }

        {
            state.w106 = state.w147 ^ state.w106;
        }

        {
            // w79 is updated with w96 and passed at once to w163 and w127. w127 then waits until
            // w49 is ORed into w72.
            state.w79 = state.w96 ^ state.w79;
        }

        {
            state.w163 = state.w79 ^ state.w163;
        }

        {
            state.w127 = state.w79 ^ state.w127;
        }

        {
            // w124 (w9 XOR (w164 & w89)) is ORed with w96 and XORed with w66. It stays so until
            // w63 masks it on its way into w12.
            state.w124 = state.w96 | state.w124;
        }

        {
            state.w124 = state.w66 ^ state.w124;
        }

        {
            state.w66 = state.w3 & ~state.w96;
        }

        {
            state.w66 = state.w139 ^ state.w66;
        }

        {
            state.w18 = state.w18 & ~state.w96;
        }

        {
            state.w18 = state.w97 ^ state.w18;
        }

        {
            state.w64 = state.w64 & ~state.w96;
        }

        {
            state.w64 = state.w151 ^ state.w64;
        }

        {
            // w57 & ~w96 and w96 share no bits, so their XOR is their OR and w151 becomes w57 |
            // w96. For example, 0101 and 0011 give 0111.
            state.w151 = state.w57 & ~state.w96;
        }

        {
            state.w151 = state.w96 ^ state.w151;
        }

        {
            state.w150 = state.w151 ^ state.w150;
        }

        {
            state.w151 = state.w3 | state.w151;
        }

        {
            state.w111 = state.w111 & ~state.w96;
        }

        {
            state.w111 = state.w116 ^ state.w111;
        }

        {
            state.w86 = state.w96 | state.w86;
        }

        {
            state.w86 = state.w143 ^ state.w86;
        }

        {
            // A chain on w75, w108, w160, w59 and w71 begins. w143 ((w75 & ~w30) XOR w59) is used
            // twice, once for w59 masked by w38 and once for w71, before it is replaced.
            state.w143 = state.w75 & ~state.w30;
        }

        {
            state.w143 = state.w59 ^ state.w143;
        }

        {
            state.w59 = state.w143 & state.w38;
        }

        {
            state.w71 = state.w143 ^ state.w71;
        }

        {
            state.w143 = state.w108 & ~state.w30;
        }

        {
            state.w143 = state.w160 ^ state.w143;
        }

        {
            state.w59 = state.w143 ^ state.w59;
        }

        {
            state.w59 = state.w6 | state.w59;
        }

        {
            state.w75 = state.w75 & ~state.w30;
        }

        {
            state.w75 = state.w108 ^ state.w75;
        }

        {
            state.w75 = state.w75 & state.w38;
        }

        {
            // w160 is reassigned as w30 XOR w62 only after w143 has read its old value. The new
            // value spreads into w162, and through it into w141, and into w87.
            state.w160 = state.w30 ^ state.w62;
        }

        {
            state.w162 = state.w160 ^ state.w162;
        }

        {
            state.w141 = state.w162 ^ state.w141;
        }

        {
            state.w87 = state.w160 ^ state.w87;
        }

        {
            state.w114 = state.w87 ^ state.w114;
        }

        {
            // This is the same gate as for w9: w46 & ~w114 keeps w46 where the value is clear, so
            // where w46 is clear w11 receives w67 alone.
            state.w114 = state.w46 & ~state.w114;
        }

        {
            state.w114 = state.w67 ^ state.w114;
        }

        {
            state.w11 = state.w114 ^ state.w11;
        }

        {
            // w114 and w75 both restart from w30 | w60. w114 adds w92 and is pushed into w69, into
            // w75, and through w75 into w59. w75 is then rebuilt, adds w22 and the w38, w6 and w14
            // masks, and waits for w108.
            state.w114 = state.w30 | state.w60;
        }

        {
            state.w114 = state.w92 ^ state.w114;
        }

        {
            state.w69 = state.w114 ^ state.w69;
        }

        {
            state.w75 = state.w114 ^ state.w75;
        }

        {
            state.w59 = state.w75 ^ state.w59;
        }

        {
            state.w75 = state.w30 | state.w60;
        }

        {
            state.w75 = state.w22 ^ state.w75;
        }

        {
            state.w75 = state.w75 & ~state.w38;
        }

        {
            state.w75 = state.w6 | state.w75;
        }

        {
            state.w75 = state.w69 ^ state.w75;
        }

        {
            state.w75 = state.w14 & ~state.w75;
        }

        {
            // w69 = (w38 & (w30 | w108)) XOR w143. It then passes into w94, into w78 and finally
            // into w29, the next main input.
            state.w69 = state.w30 | state.w108;
        }

        {
            state.w69 = state.w38 & state.w69;
        }

        {
            state.w69 = state.w143 ^ state.w69;
        }

        {
            state.w94 = state.w69 ^ state.w94;
        }

        {
            state.w78 = state.w94 ^ state.w78;
        }

        {
            state.w29 = state.w78 ^ state.w29;
        }

        {
            // w78 is reused as w45 XOR w29, marking where exactly one of the two is set. It feeds
            // w118, w64, w164, w103 and w154 in the w53 block.
            state.w78 = state.w45 ^ state.w29;
        }

        {
            // w95 is built from w29, its entry value and w73, then split by w121. w73 takes the
            // bits of w95 outside w121, and the new w95 takes w121's bits outside the old w95. The
            // split reads w95 before overwriting it, so the two steps cannot swap.
            state.w95 = state.w29 | state.w95;
        }

        {
            state.w95 = state.w73 ^ state.w95;
        }

        {
            state.w73 = state.w95 & ~state.w121;
        }

        {
            state.w95 = state.w121 & ~state.w95;
        }

        {
            // (w113 & ~w29) XOR w110 is XORed into both halves of the split. So w34 receives w73
            // XOR w113, and w149 receives w95 XOR w113.
            state.w113 = state.w113 & ~state.w29;
        }

        {
            state.w113 = state.w110 ^ state.w113;
        }

        {
            state.w73 = state.w113 ^ state.w73;
        }

        {
            state.w34 = state.w73 ^ state.w34;
        }

        {
            state.w95 = state.w113 ^ state.w95;
        }

        {
            state.w149 = state.w95 ^ state.w149;
        }

        {
            // This has the same shape as the w95 pair. w145 is combined with w29 and w85 and split
            // by w121 into w85 and w145. Both then get w107 ((w29 | w107) XOR w120) and pass into
            // w62 and w52.
            state.w145 = state.w145 & ~state.w29;
        }

        {
            state.w145 = state.w85 ^ state.w145;
        }

        {
            state.w85 = state.w145 & ~state.w121;
        }

        {
            state.w145 = state.w121 & ~state.w145;
        }

        {
            // Masks of w45 and w29 are prepared for the w53 block: w95 = w45 & ~w29, w110 = both,
            // and w94 = w29 & ~w110, which equals w29 & ~w45. w113 and w73 both receive w95 & ~w37
            // because each is XORed with a different term later.
            state.w95 = state.w45 & ~state.w29;
        }

        {
            state.w113 = state.w95 & ~state.w37;
        }

        {
            state.w73 = state.w95 & ~state.w37;
        }

        {
            state.w110 = state.w45 & state.w29;
        }

        {
            state.w94 = state.w29 & ~state.w110;
        }

        {
            state.w69 = state.w37 | state.w94;
        }

        {
            // (w29 | w45) & ~w29 leaves the bits of w45 outside w29, the same value as w95 above.
            // For example, w29=0011 and w45=0101 give 0111 & 1100 = 0100.
            state.w143 = state.w29 | state.w45;
        }

        {
            state.w143 = state.w143 & ~state.w29;
        }

        {
            state.w107 = state.w29 | state.w107;
        }

        {
            state.w107 = state.w120 ^ state.w107;
        }

        {
            state.w85 = state.w107 ^ state.w85;
        }

        {
            state.w62 = state.w85 ^ state.w62;
        }

        {
            state.w145 = state.w107 ^ state.w145;
        }

        {
            state.w52 = state.w145 ^ state.w52;
        }

        {
            // w145 is replaced by w29 & ~w45 only after its old value has been XORed into w52.
            state.w145 = state.w29 & ~state.w45;
        }

        {
            // w122 is XORed with w30, and w68 is built from it. w68 is masked by w38, XORed with
            // w152, gated by w46 and XORed with w141. The result reaches w61, the next main input
            // alongside w15, w31, w23 and w7.
            state.w122 = state.w30 ^ state.w122;
        }

        {
            state.w68 = state.w122 ^ state.w68;
        }

        {
            state.w68 = state.w68 & ~state.w38;
        }

        {
            state.w68 = state.w152 ^ state.w68;
        }

        {
            state.w68 = state.w46 & state.w68;
        }

        {
            state.w68 = state.w141 ^ state.w68;
        }

        {
            state.w61 = state.w68 ^ state.w61;
        }

        {
            // w15 and w23 cut w61 into many words. w141 and w152 both get w15 & ~w61, and w122 is
            // narrowed to w31 & ~(w15 & w61).
            state.w68 = state.w31 | state.w61;
        }

        {
            state.w141 = state.w15 & ~state.w61;
        }

        {
            state.w152 = state.w15 & ~state.w61;
        }

        {
            state.w122 = state.w15 & state.w61;
        }

        {
            state.w122 = state.w31 & ~state.w122;
        }

        {
            state.w133 = state.w61 ^ state.w133;
        }

        {
            // w107 = w61 & ~w23 feeds w85, w120 and w92 before w67 takes w61 & w23. w92 becomes
            // w107 XOR (w15 & ~w107), which is w107 | w15 because the two parts are disjoint.
            state.w107 = state.w61 & ~state.w23;
        }

        {
            state.w85 = state.w15 & state.w107;
        }

        {
            state.w120 = state.w61 & ~state.w107;
        }

        {
            state.w114 = state.w31 & ~state.w120;
        }

        {
            state.w92 = state.w15 & ~state.w107;
        }

        {
            state.w92 = state.w107 ^ state.w92;
        }

        {
            state.w67 = state.w61 & state.w23;
        }

        {
            state.w87 = state.w67 ^ state.w15;
        }

        {
            state.w68 = state.w87 ^ state.w68;
        }

        {
            state.w87 = state.w87 & state.w31;
        }

        {
            state.w160 = state.w15 & state.w61;
        }

        {
            state.w162 = state.w15 & ~state.w61;
        }

        {
            state.w162 = state.w162 & state.w31;
        }

        {
            // This step reads w140's entry value, which is overwritten only on the next step. The
            // result is then turned into w7 & ~(...).
            state.w162 = state.w140 ^ state.w162;
        }

        {
            state.w162 = state.w7 & ~state.w162;
        }

        {
            state.w140 = state.w15 & ~state.w61;
        }

        {
            state.w140 = state.w107 ^ state.w140;
        }

        {
            state.w107 = state.w15 & state.w61;
        }

        {
            state.w107 = state.w67 ^ state.w107;
        }

        {
            state.w116 = state.w107 & state.w31;
        }

        {
            // (w107 & ~w31) XOR w107 equals w107 & w31, the same value w116 took one step earlier.
            // It is then gated by w7 and ORed with w39.
            state.w97 = state.w107 & ~state.w31;
        }

        {
            state.w97 = state.w107 ^ state.w97;
        }

        {
            state.w97 = state.w7 & state.w97;
        }

        {
            state.w97 = state.w39 | state.w97;
        }

        {
            state.w107 = state.w15 & state.w61;
        }

        {
            state.w139 = state.w15 & ~state.w61;
        }

        {
            state.w139 = state.w67 ^ state.w139;
        }

        {
            state.w139 = state.w139 & state.w31;
        }

        {
            state.w139 = state.w133 ^ state.w139;
        }

        {
            state.w139 = state.w7 & state.w139;
        }

        {
            // w133's XOR with w61 has already been used up by w139, so w133 is replaced by w23 XOR
            // w61. The new value feeds w107, w67, w141 and w87.
            state.w133 = state.w23 ^ state.w61;
        }

        {
            state.w107 = state.w133 ^ state.w107;
        }

        {
            state.w107 = state.w107 & ~state.w31;
        }

        {
            state.w107 = state.w140 ^ state.w107;
        }

        {
            state.w67 = state.w15 & ~state.w133;
        }

        {
            state.w67 = state.w67 & state.w31;
        }

        {
            state.w141 = state.w133 ^ state.w141;
        }

        {
            state.w116 = state.w141 ^ state.w116;
        }

        {
            state.w116 = state.w7 & state.w116;
        }

        {
            state.w116 = state.w68 ^ state.w116;
        }

        {
            state.w87 = state.w133 ^ state.w87;
        }

        {
            state.w136 = state.w87 ^ state.w136;
        }

        {
            // w87 is reused for w61 & ~w110 after its previous value has been XORed into w136.
            // w110 here is still w45 & w29.
            state.w87 = state.w61 & ~state.w110;
        }

        {
            state.w133 = state.w23 & ~state.w61;
        }

        {
            state.w68 = state.w31 & ~state.w133;
        }

        {
            state.w68 = state.w140 ^ state.w68;
        }

        {
            state.w68 = state.w7 & state.w68;
        }

        {
            state.w152 = state.w133 ^ state.w152;
        }

        {
            state.w140 = state.w31 & ~state.w152;
        }

        {
            state.w140 = state.w120 ^ state.w140;
        }

        {
            state.w68 = state.w140 ^ state.w68;
        }

        {
            // Clearing w39's bits before the XOR means w50 receives w116 alone wherever w39 is
            // set.
            state.w68 = state.w68 & ~state.w39;
        }

        {
            state.w68 = state.w116 ^ state.w68;
        }

        {
            state.w50 = state.w68 ^ state.w50;
        }

        {
            state.w152 = state.w31 & ~state.w152;
        }

        {
            state.w152 = state.w92 ^ state.w152;
        }

        {
            state.w162 = state.w152 ^ state.w162;
        }

        {
            state.w152 = state.w133 | state.w61;
        }

        {
            state.w160 = state.w152 ^ state.w160;
        }

        {
            state.w122 = state.w160 ^ state.w122;
        }

        {
            state.w122 = state.w7 & state.w122;
        }

        {
            state.w122 = state.w114 ^ state.w122;
        }

        {
            // OR with w39 sets w39's positions to 1, so after the next two XORs, w122 there ends
            // as NOT (w136 XOR w28).
            state.w122 = state.w122 | state.w39;
        }

        {
            state.w122 = state.w136 ^ state.w122;
        }

        {
            state.w122 = state.w122 ^ state.w28;
        }

        {
            state.w85 = state.w152 ^ state.w85;
        }

        {
            state.w67 = state.w85 ^ state.w67;
        }

        {
            state.w139 = state.w67 ^ state.w139;
        }

        {
            // This follows the same pattern as w50: wherever w39 is set, w54 receives w162 alone.
            state.w139 = state.w139 & ~state.w39;
        }

        {
            state.w139 = state.w162 ^ state.w139;
        }

        {
            state.w54 = state.w139 ^ state.w54;
        }

        {
            state.w139 = state.w15 & state.w133;
        }

        {
            state.w139 = state.w133 ^ state.w139;
        }

        {
            state.w139 = state.w7 & ~state.w139;
        }

        {
            state.w139 = state.w107 ^ state.w139;
        }

        {
            state.w97 = state.w139 ^ state.w97;
        }

        {
            state.w32 = state.w97 ^ state.w32;
        }

        {
            // w108 is rebuilt as (w108 & ~w30) XOR w60, masked by w38, ORed with w6 and XORed with
            // w71. Through w75 it reaches w55, which is then applied to w48 and w91.
            state.w108 = state.w108 & ~state.w30;
        }

        {
            state.w108 = state.w60 ^ state.w108;
        }

        {
            state.w108 = state.w108 & state.w38;
        }

        {
            state.w108 = state.w6 | state.w108;
        }

        {
            state.w108 = state.w71 ^ state.w108;
        }

        {
            state.w75 = state.w108 ^ state.w75;
        }

        {
            state.w55 = state.w75 ^ state.w55;
        }

        {
            state.w48 = state.w48 & ~state.w55;
        }

        {
            // w48 loses w55's bits, and w91 keeps the bits of w55 outside its entry value. The w63
            // block reads both again.
            state.w91 = state.w55 & ~state.w91;
        }

        {
            // (w30 | w60) is cleared out of w38 and fed through w65 and the w14 gate into w51.
            // Where w14 is clear, w51 receives w59 alone.
            state.w75 = state.w30 | state.w60;
        }

        {
            state.w75 = state.w38 & ~state.w75;
        }

        {
            state.w65 = state.w75 ^ state.w65;
        }

        {
            state.w65 = state.w14 & state.w65;
        }

        {
            state.w65 = state.w59 ^ state.w65;
        }

        {
            state.w51 = state.w65 ^ state.w51;
        }

        {
            state.w142 = state.w51 ^ state.w142;
        }

        {
            // w51 is the next main input; it is cut by w5 and w27 and gated by w121. w65 and w59
            // both become w27 | w5 | w51. w59 is also ORed with w121 and waits for the w136 term.
            state.w65 = state.w5 | state.w51;
        }

        {
            state.w59 = state.w27 | state.w65;
        }

        {
            state.w59 = state.w121 | state.w59;
        }

        {
            state.w65 = state.w27 | state.w65;
        }

        {
            // w75 = w51 & ~w5 supplies w108, w71 and w97. w139 = w51 & ~w75 equals w51 & w5: with
            // w51=0110 and w5=0011, w75 is 0100 and w139 is 0010.
            state.w75 = state.w51 & ~state.w5;
        }

        {
            state.w108 = state.w75 & ~state.w27;
        }

        {
            state.w71 = state.w75 & ~state.w121;
        }

        {
            state.w97 = state.w75 ^ state.w27;
        }

        {
            state.w97 = state.w97 ^ state.w121;
        }

        {
            state.w139 = state.w51 & ~state.w75;
        }

        {
            state.w107 = state.w121 | state.w139;
        }

        {
            state.w107 = state.w51 ^ state.w107;
        }

        {
            state.w133 = state.w139 ^ state.w27;
        }

        {
            state.w133 = state.w133 & ~state.w121;
        }

        {
            state.w133 = state.w157 ^ state.w133;
        }

        {
            state.w65 = state.w139 ^ state.w65;
        }

        {
            state.w65 = state.w65 & ~state.w121;
        }

        {
            state.w65 = state.w51 ^ state.w65;
        }

        {
            state.w139 = state.w75 & ~state.w27;
        }

        {
            // w157 is first w27 | w75 and goes into w76. Only after that is it reused as w51 &
            // ~w27, so the w76 step must come first.
            state.w157 = state.w27 | state.w75;
        }

        {
            state.w76 = state.w157 ^ state.w76;
        }

        {
            state.w157 = state.w51 & ~state.w27;
        }

        {
            state.w162 = state.w51 & state.w5;
        }

        {
            // w67 = w5 XOR w51 marks positions where exactly one of the two is set. w85 is built
            // twice from w67 & ~w27: once with w162 (w51 & w5) for w161, and once with w75.
            state.w67 = state.w5 ^ state.w51;
        }

        {
            state.w85 = state.w67 & ~state.w27;
        }

        {
            state.w85 = state.w162 ^ state.w85;
        }

        {
            state.w161 = state.w85 ^ state.w161;
        }

        {
            state.w85 = state.w67 & ~state.w27;
        }

        {
            state.w85 = state.w75 ^ state.w85;
        }

        {
            state.w157 = state.w67 ^ state.w157;
        }

        {
            state.w157 = state.w121 | state.w157;
        }

        {
            // w75 is reused as w5 & ~w51 only after every reader of w51 & ~w5 in this block. w162
            // then takes w27 | w75 twice, once with w67 XORed in and once with w5.
            state.w75 = state.w5 & ~state.w51;
        }

        {
            state.w162 = state.w27 | state.w75;
        }

        {
            state.w162 = state.w67 ^ state.w162;
        }

        {
            state.w157 = state.w162 ^ state.w157;
        }

        {
            state.w162 = state.w27 | state.w75;
        }

        {
            state.w162 = state.w5 ^ state.w162;
        }

        {
            state.w152 = state.w121 | state.w162;
        }

        {
            state.w71 = state.w162 ^ state.w71;
        }

        {
            // w162 is now w75 | w51, which equals w5 | w51. w136 is built three times from w162 &
            // ~w27: once into w130 and w59, once with w51 into w152, and once with w67, ORed with
            // w121, into its final form.
            state.w162 = state.w75 | state.w51;
        }

        {
            state.w136 = state.w162 & ~state.w27;
        }

        {
            state.w130 = state.w136 ^ state.w130;
        }

        {
            state.w59 = state.w136 ^ state.w59;
        }

        {
            state.w136 = state.w162 & ~state.w27;
        }

        {
            state.w136 = state.w51 ^ state.w136;
        }

        {
            state.w152 = state.w136 ^ state.w152;
        }

        {
            state.w136 = state.w162 & ~state.w27;
        }

        {
            state.w136 = state.w67 ^ state.w136;
        }

        {
            state.w136 = state.w121 | state.w136;
        }

        {
            state.w139 = state.w162 ^ state.w139;
        }

        {
            state.w136 = state.w139 ^ state.w136;
        }

        {
            // w139 = ((w75 & ~w27) XOR w67) | w121, then XOR w142. It uses w142 after w142 has
            // taken w51, so that XOR must come first.
            state.w139 = state.w75 & ~state.w27;
        }

        {
            state.w139 = state.w67 ^ state.w139;
        }

        {
            state.w139 = state.w121 | state.w139;
        }

        {
            state.w139 = state.w142 ^ state.w139;
        }

        {
            // w108 (w75 & ~w27 from the first w75) is XORed with the second w75 and with w121. It
            // is read into w65 once w35 is known.
            state.w108 = state.w75 ^ state.w108;
        }

        {
            state.w108 = state.w108 ^ state.w121;
        }

        {
            // w1 and w25 are updated from their entry values with w17 and w33. The resulting w80
            // chain ORs w63 and XORs w103 before reaching w12.
            state.w1 = state.w17 & ~state.w1;
        }

        {
            state.w25 = state.w1 & ~state.w25;
        }

        {
            state.w25 = state.w33 & ~state.w25;
        }

        {
            state.w80 = state.w25 ^ state.w80;
        }

        {
            state.w80 = state.w80 | state.w63;
        }

        {
            state.w80 = state.w103 ^ state.w80;
        }

        {
            state.w12 = state.w80 ^ state.w12;
        }

        {
            // w12 is the next main input, together with w4, w36, w112, w146, w20 and w28. Each
            // scratch word here is taken once from w12 and one of these and then combined.
            state.w80 = state.w12 & ~state.w101;
        }

        {
            state.w80 = state.w80 & ~state.w36;
        }

        {
            state.w103 = state.w12 & state.w4;
        }

        {
            state.w103 = state.w20 ^ state.w103;
        }

        {
            state.w25 = state.w4 ^ state.w12;
        }

        {
            // (w12 & ~w112) XOR w112 equals w12 | w112, since the two parts are disjoint. The
            // result is then ORed with w36.
            state.w33 = state.w12 & ~state.w112;
        }

        {
            state.w33 = state.w112 ^ state.w33;
        }

        {
            state.w33 = state.w33 | state.w36;
        }

        {
            state.w1 = state.w12 & state.w4;
        }

        {
            state.w1 = state.w70 ^ state.w1;
        }

        {
            // w70 is used twice. It is ORed with w36 into w17 (with w25 = w4 XOR w12), and again
            // for itself with w1. The first use must read it before the second overwrites it.
            state.w70 = state.w12 & ~state.w146;
        }

        {
            state.w70 = state.w112 ^ state.w70;
        }

        {
            state.w17 = state.w70 | state.w36;
        }

        {
            state.w17 = state.w25 ^ state.w17;
        }

        {
            state.w70 = state.w70 | state.w36;
        }

        {
            state.w70 = state.w1 ^ state.w70;
        }

        {
            // w28 | w70 sets the positions where w28 is set to 1. After the later w104 XOR, w70 at
            // those positions is NOT w104.
            state.w70 = state.w28 | state.w70;
        }

        {
            state.w1 = state.w12 & ~state.w20;
        }

        {
            state.w1 = state.w98 ^ state.w1;
        }

        {
            state.w33 = state.w1 ^ state.w33;
        }

        {
            state.w104 = state.w12 & state.w104;
        }

        {
            state.w104 = state.w36 | state.w104;
        }

        {
            state.w1 = state.w12 & ~state.w4;
        }

        {
            state.w1 = state.w146 ^ state.w1;
        }

        {
            state.w104 = state.w1 ^ state.w104;
        }

        {
            state.w70 = state.w104 ^ state.w70;
        }

        {
            // w129 keeps the bits of w12 where its entry value is clear, is XORed with w101 and
            // goes into w80. It is then rebuilt from w12 & ~w146 for the w17 combination.
            state.w129 = state.w12 & ~state.w129;
        }

        {
            state.w129 = state.w101 ^ state.w129;
        }

        {
            state.w80 = state.w129 ^ state.w80;
        }

        {
            state.w129 = state.w12 & ~state.w146;
        }

        {
            state.w129 = state.w129 & ~state.w36;
        }

        {
            state.w129 = state.w103 ^ state.w129;
        }

        {
            // Clearing w28's bits before XORing w17 means that wherever w28 is set, w129 equals
            // w17.
            state.w129 = state.w129 & ~state.w28;
        }

        {
            state.w129 = state.w17 ^ state.w129;
        }

        {
            // w146 is reused only after its readers above. w12 & w146 XOR w112 feeds w77 here and
            // w88 later.
            state.w146 = state.w12 & state.w146;
        }

        {
            state.w146 = state.w112 ^ state.w146;
        }

        {
            state.w77 = state.w146 ^ state.w77;
        }

        {
            state.w77 = state.w28 | state.w77;
        }

        {
            // w77 = (w28 | (w146 XOR w77)) XOR w33. It masks w58 here; later it is cleared by w58
            // and XORed with w70 before reaching w53.
            state.w77 = state.w33 ^ state.w77;
        }

        {
            // (w58 & ~w77) XOR w70 goes into w63, so where w58 is clear w63 receives w70 alone.
            state.w33 = state.w58 & ~state.w77;
        }

        {
            state.w33 = state.w70 ^ state.w33;
        }

        {
            state.w63 = state.w33 ^ state.w63;
        }

        {
            // w63 is the next main input, together with w31, w39, w55 and w47. w33 = w31 & ~w63 is
            // the base for w112, w17 and w103. w101 = w31 & ~w33 equals w31 & w63.
            state.w33 = state.w31 & ~state.w63;
        }

        {
            state.w112 = state.w39 & ~state.w33;
        }

        {
            state.w17 = state.w33 ^ state.w39;
        }

        {
            state.w17 = state.w17 & ~state.w55;
        }

        {
            state.w103 = state.w39 & state.w33;
        }

        {
            state.w103 = state.w103 & ~state.w55;
        }

        {
            state.w103 = state.w33 ^ state.w103;
        }

        {
            state.w101 = state.w31 & ~state.w33;
        }

        {
            state.w104 = state.w39 & ~state.w101;
        }

        {
            state.w104 = state.w101 ^ state.w104;
        }

        {
            // w39 & ~w101 is computed twice: once into w104 (then XOR w101), and once overwriting
            // w101 itself. So the w104 step must read w101 first.
            state.w101 = state.w39 & ~state.w101;
        }

        {
            state.w101 = state.w55 | state.w101;
        }

        {
            state.w1 = state.w39 & ~state.w33;
        }

        {
            // w98 = w63 XOR w31 feeds w25, w142, w67 and w112 before it is reused for w39 & ~w98.
            // Later it is rebuilt again from w63 & w31.
            state.w98 = state.w63 ^ state.w31;
        }

        {
            state.w25 = state.w39 & state.w98;
        }

        {
            state.w25 = state.w33 ^ state.w25;
        }

        {
            state.w142 = state.w39 & state.w98;
        }

        {
            state.w67 = state.w98 ^ state.w39;
        }

        {
            state.w67 = state.w67 & ~state.w55;
        }

        {
            state.w112 = state.w98 ^ state.w112;
        }

        {
            state.w101 = state.w112 ^ state.w101;
        }

        {
            state.w98 = state.w39 & ~state.w98;
        }

        {
            state.w98 = state.w33 ^ state.w98;
        }

        {
            state.w48 = state.w98 ^ state.w48;
        }

        {
            // w48 (its entry bits minus w55, XOR w98) becomes w47 & ~w48, keeping w47's bits where
            // w48 is clear. It then takes w17 and is read into w124.
            state.w48 = state.w47 & ~state.w48;
        }

        {
            state.w98 = state.w63 & state.w31;
        }

        {
            state.w98 = state.w39 & state.w98;
        }

        {
            state.w98 = state.w31 ^ state.w98;
        }

        {
            state.w98 = state.w55 | state.w98;
        }

        {
            state.w33 = state.w39 & ~state.w63;
        }

        {
            state.w98 = state.w33 ^ state.w98;
        }

        {
            // w124 takes w63's bits where the earlier w124 is clear, is XORed with w64 and goes
            // into w12. Only after this is w124 reused as w55 & ~w118.
            state.w124 = state.w63 & ~state.w124;
        }

        {
            state.w124 = state.w64 ^ state.w124;
        }

        {
            state.w12 = state.w124 ^ state.w12;
        }

        {
            // (w164 & ~w63) XOR w86 reaches w30. From here on every read of w30 sees the updated
            // word, so steps before and after this one use different w30 values.
            state.w164 = state.w164 & ~state.w63;
        }

        {
            state.w164 = state.w86 ^ state.w164;
        }

        {
            state.w30 = state.w164 ^ state.w30;
        }

        {
            // w164 is reused as w63 | w31 and keeps that value for w118, w64, w125 and w91.
            state.w164 = state.w63 | state.w31;
        }

        {
            state.w118 = state.w164 ^ state.w118;
        }

        {
            state.w124 = state.w55 & ~state.w118;
        }

        {
            state.w124 = state.w104 ^ state.w124;
        }

        {
            state.w124 = state.w47 & ~state.w124;
        }

        {
            state.w118 = state.w55 | state.w118;
        }

        {
            state.w64 = state.w55 & ~state.w164;
        }

        {
            state.w64 = state.w112 ^ state.w64;
        }

        {
            state.w64 = state.w47 & state.w64;
        }

        {
            state.w112 = state.w39 & state.w63;
        }

        {
            // w111 takes w63's bits where its old value is clear, is XORed with w86 and goes into
            // w26. w26 is then crossed with w34 and w50 into masks used by the w2 and w4 groups.
            state.w111 = state.w63 & ~state.w111;
        }

        {
            state.w111 = state.w86 ^ state.w111;
        }

        {
            state.w26 = state.w111 ^ state.w26;
        }

        {
            state.w111 = state.w50 & state.w26;
        }

        {
            // From w34 and w26 come w86 (exactly one set), w33 (both), w162 (only w34), w160 (only
            // w26) and w92 (either). w114 = w26 | w162 equals w92.
            state.w86 = state.w34 ^ state.w26;
        }

        {
            state.w33 = state.w34 & state.w26;
        }

        {
            state.w162 = state.w34 & ~state.w26;
        }

        {
            state.w114 = state.w26 | state.w162;
        }

        {
            state.w160 = state.w26 & ~state.w34;
        }

        {
            state.w92 = state.w26 | state.w34;
        }

        {
            state.w68 = state.w39 & ~state.w63;
        }

        {
            state.w68 = state.w63 ^ state.w68;
        }

        {
            state.w116 = state.w68 & ~state.w55;
        }

        {
            state.w158 = state.w63 & state.w158;
        }

        {
            state.w158 = state.w18 ^ state.w158;
        }

        {
            // w40 receives w18 XOR (w63 & w158), where w158 had earlier been ORed with w96.
            state.w40 = state.w158 ^ state.w40;
        }

        {
            state.w123 = state.w63 ^ state.w123;
        }

        {
            state.w91 = state.w123 ^ state.w91;
        }

        {
            state.w67 = state.w123 ^ state.w67;
        }

        {
            state.w67 = state.w47 & state.w67;
        }

        {
            state.w67 = state.w91 ^ state.w67;
        }

        {
            state.w91 = state.w63 & ~state.w31;
        }

        {
            state.w142 = state.w91 ^ state.w142;
        }

        {
            state.w17 = state.w142 ^ state.w17;
        }

        {
            state.w48 = state.w17 ^ state.w48;
        }

        {
            state.w125 = state.w91 ^ state.w125;
        }

        {
            state.w125 = state.w125 & ~state.w55;
        }

        {
            state.w125 = state.w25 ^ state.w125;
        }

        {
            state.w125 = state.w47 & state.w125;
        }

        {
            state.w125 = state.w103 ^ state.w125;
        }

        {
            // OR with w89 sets w89's positions to 1. After the w112 XOR, w8 is therefore flipped
            // by NOT w112 wherever w89 is set.
            state.w125 = state.w89 | state.w125;
        }

        {
            state.w112 = state.w91 ^ state.w112;
        }

        {
            state.w112 = state.w47 & ~state.w112;
        }

        {
            state.w112 = state.w101 ^ state.w112;
        }

        {
            state.w125 = state.w112 ^ state.w125;
        }

        {
            state.w8 = state.w125 ^ state.w8;
        }

        {
            state.w125 = state.w39 & state.w91;
        }

        {
            state.w125 = state.w91 ^ state.w125;
        }

        {
            state.w125 = state.w125 & ~state.w55;
        }

        {
            state.w125 = state.w164 ^ state.w125;
        }

        {
            state.w124 = state.w125 ^ state.w124;
        }

        {
            // Clearing w89's bits means w124 equals w48 XOR w58 wherever w89 is set, since only
            // those two terms are XORed on afterwards.
            state.w124 = state.w124 & ~state.w89;
        }

        {
            state.w124 = state.w48 ^ state.w124;
        }

        {
            state.w124 = state.w124 ^ state.w58;
        }

        {
            state.w1 = state.w91 ^ state.w1;
        }

        {
            state.w116 = state.w1 ^ state.w116;
        }

        {
            state.w64 = state.w116 ^ state.w64;
        }

        {
            state.w91 = state.w31 | state.w91;
        }

        {
            state.w116 = state.w91 ^ state.w39;
        }

        {
            state.w116 = state.w116 & ~state.w55;
        }

        {
            state.w116 = state.w68 ^ state.w116;
        }

        {
            state.w116 = state.w47 & ~state.w116;
        }

        {
            state.w116 = state.w98 ^ state.w116;
        }

        {
            // The OR with w89 again forces 1, so wherever w89 is set, w60 is flipped by NOT w67.
            state.w116 = state.w89 | state.w116;
        }

        {
            state.w116 = state.w67 ^ state.w116;
        }

        {
            state.w60 = state.w116 ^ state.w60;
        }

        {
            // With the updated w30 and w60, (w30 | w60) XOR w60 equals w30 & ~w60: 0110 | 0011 =
            // 0111, and XOR 0011 gives 0100. w60 & ~w30 is then copied into w67, w68 and w48; w68
            // and w48 each get a different term later.
            state.w116 = state.w30 | state.w60;
        }

        {
            state.w116 = state.w60 ^ state.w116;
        }

        {
            state.w67 = state.w60 & ~state.w30;
        }

        {
            state.w98 = state.w60 & ~state.w122;
        }

        {
            state.w68 = state.w60 & ~state.w30;
        }

        {
            state.w1 = state.w30 | state.w60;
        }

        {
            state.w48 = state.w60 & ~state.w30;
        }

        {
            state.w91 = state.w39 & state.w91;
        }

        {
            state.w91 = state.w164 ^ state.w91;
        }

        {
            state.w118 = state.w91 ^ state.w118;
        }

        {
            state.w118 = state.w47 & state.w118;
        }

        {
            state.w91 = state.w55 | state.w91;
        }

        {
            state.w91 = state.w104 ^ state.w91;
        }

        {
            state.w118 = state.w91 ^ state.w118;
        }

        {
            // Wherever w89 is set, w10 receives w64 alone, because the mask clears everything
            // before the final XOR.
            state.w118 = state.w118 & ~state.w89;
        }

        {
            state.w118 = state.w64 ^ state.w118;
        }

        {
            state.w10 = state.w118 ^ state.w10;
        }

        {
            // w77 keeps its bits outside w58's entry value, is XORed with w70 and is folded into
            // w53. w53 is the next main input, alongside w29, w45, w37, w61 and w7.
            state.w77 = state.w77 & ~state.w58;
        }

        {
            state.w77 = state.w70 ^ state.w77;
        }

        {
            state.w53 = state.w77 ^ state.w53;
        }

        {
            // w53 is combined with masks prepared from w29 and w45 earlier (w110, w145, w78, w94,
            // w95). Each product is then narrowed by w37 or gated by w61.
            state.w77 = state.w29 ^ state.w53;
        }

        {
            state.w77 = state.w77 & ~state.w37;
        }

        {
            state.w70 = state.w53 & state.w110;
        }

        {
            state.w70 = state.w70 & ~state.w37;
        }

        {
            state.w118 = state.w53 & state.w145;
        }

        {
            state.w118 = state.w78 ^ state.w118;
        }

        {
            state.w118 = state.w118 & ~state.w37;
        }

        {
            state.w64 = state.w53 & state.w78;
        }

        {
            state.w64 = state.w78 ^ state.w64;
        }

        {
            state.w91 = state.w53 & ~state.w29;
        }

        {
            state.w91 = state.w91 & state.w37;
        }

        {
            state.w104 = state.w53 & ~state.w45;
        }

        {
            state.w113 = state.w104 ^ state.w113;
        }

        {
            state.w113 = state.w61 & state.w113;
        }

        {
            state.w104 = state.w53 & ~state.w45;
        }

        {
            state.w104 = state.w94 ^ state.w104;
        }

        {
            state.w118 = state.w104 ^ state.w118;
        }

        {
            state.w113 = state.w118 ^ state.w113;
        }

        {
            // OR with w7 sets w7's positions to 1, so wherever w7 is set, w2 is flipped by NOT
            // w104.
            state.w113 = state.w113 | state.w7;
        }

        {
            state.w118 = state.w95 ^ state.w53;
        }

        {
            state.w118 = state.w118 ^ state.w37;
        }

        {
            state.w104 = state.w53 & ~state.w29;
        }

        {
            state.w104 = state.w29 ^ state.w104;
        }

        {
            state.w164 = state.w104 & ~state.w37;
        }

        {
            state.w164 = state.w78 ^ state.w164;
        }

        {
            state.w104 = state.w37 | state.w104;
        }

        {
            state.w104 = state.w53 ^ state.w104;
        }

        {
            state.w104 = state.w61 & state.w104;
        }

        {
            state.w104 = state.w164 ^ state.w104;
        }

        {
            state.w113 = state.w104 ^ state.w113;
        }

        {
            state.w2 = state.w113 ^ state.w2;
        }

        {
            // w2 is now crossed with w149, w162, w86, w160 and w10. w113, w104 and the first w125
            // step all take w2 & ~w149, and (w2 & ~w149) XOR w2 equals w2 & w149.
            state.w113 = state.w2 & ~state.w149;
        }

        {
            state.w104 = state.w2 & ~state.w149;
        }

        {
            state.w164 = state.w162 & state.w2;
        }

        {
            state.w164 = state.w10 | state.w164;
        }

        {
            state.w125 = state.w2 & ~state.w149;
        }

        {
            state.w125 = state.w2 ^ state.w125;
        }

        {
            state.w112 = state.w86 & ~state.w2;
        }

        {
            state.w101 = state.w2 & ~state.w160;
        }

        {
            state.w101 = state.w101 & ~state.w10;
        }

        {
            state.w103 = state.w53 & ~state.w29;
        }

        {
            state.w103 = state.w110 ^ state.w103;
        }

        {
            state.w73 = state.w103 ^ state.w73;
        }

        {
            state.w73 = state.w61 & state.w73;
        }

        {
            state.w103 = state.w53 & state.w110;
        }

        {
            state.w103 = state.w78 ^ state.w103;
        }

        {
            state.w25 = state.w53 & state.w45;
        }

        {
            state.w91 = state.w25 ^ state.w91;
        }

        {
            state.w91 = state.w61 & state.w91;
        }

        {
            state.w91 = state.w70 ^ state.w91;
        }

        {
            // w7 | w91 forces 1 where w7 is set, so at those positions w4 is flipped by NOT w87.
            state.w91 = state.w7 | state.w91;
        }

        {
            state.w25 = state.w37 | state.w25;
        }

        {
            state.w25 = state.w64 ^ state.w25;
        }

        {
            state.w73 = state.w25 ^ state.w73;
        }

        {
            state.w95 = state.w53 & state.w95;
        }

        {
            state.w95 = state.w29 ^ state.w95;
        }

        {
            state.w69 = state.w95 ^ state.w69;
        }

        {
            state.w69 = state.w61 & ~state.w69;
        }

        {
            state.w145 = state.w145 ^ state.w53;
        }

        {
            state.w95 = state.w53 & ~state.w110;
        }

        {
            state.w95 = state.w143 ^ state.w95;
        }

        {
            state.w95 = state.w37 & ~state.w95;
        }

        {
            state.w95 = state.w103 ^ state.w95;
        }

        {
            state.w87 = state.w95 ^ state.w87;
        }

        {
            state.w91 = state.w87 ^ state.w91;
        }

        {
            state.w4 = state.w91 ^ state.w4;
        }

        {
            state.w91 = state.w12 & state.w4;
        }

        {
            state.w87 = state.w4 & state.w26;
        }

        {
            state.w95 = state.w50 & state.w87;
        }

        {
            state.w111 = state.w87 ^ state.w111;
        }

        {
            // w4 and w26 are crossed with w50. w143 = w4 & ~w26, w25 = w4 & ~w143 (which equals w4
            // & w26) and w140 = w26 XOR w4, and each is then XORed with a partner.
            state.w143 = state.w4 & ~state.w26;
        }

        {
            state.w25 = state.w4 & ~state.w143;
        }

        {
            state.w64 = state.w50 & ~state.w25;
        }

        {
            state.w70 = state.w50 & ~state.w143;
        }

        {
            // w142, w123 and w158 all receive w50 & w143, and each then gets a different term
            // XORed in.
            state.w17 = state.w50 & state.w143;
        }

        {
            state.w142 = state.w50 & state.w143;
        }

        {
            state.w123 = state.w50 & state.w143;
        }

        {
            state.w123 = state.w26 ^ state.w123;
        }

        {
            state.w95 = state.w143 ^ state.w95;
        }

        {
            state.w158 = state.w50 & state.w143;
        }

        {
            state.w143 = state.w50 & ~state.w143;
        }

        {
            state.w143 = state.w26 ^ state.w143;
        }

        {
            state.w18 = state.w50 & ~state.w4;
        }

        {
            state.w18 = state.w4 ^ state.w18;
        }

        {
            state.w140 = state.w26 ^ state.w4;
        }

        {
            state.w70 = state.w140 ^ state.w70;
        }

        {
            state.w120 = state.w50 & ~state.w140;
        }

        {
            state.w120 = state.w87 ^ state.w120;
        }

        {
            state.w87 = state.w50 & state.w140;
        }

        {
            state.w87 = state.w25 ^ state.w87;
        }

        {
            // w25 is reused as w26 | w4 after its readers above, and later once more as w26 & ~w4.
            state.w25 = state.w26 | state.w4;
        }

        {
            state.w158 = state.w25 ^ state.w158;
        }

        {
            state.w64 = state.w25 ^ state.w64;
        }

        {
            state.w141 = state.w50 & ~state.w4;
        }

        {
            state.w141 = state.w140 ^ state.w141;
        }

        {
            state.w79 = state.w50 & ~state.w4;
        }

        {
            state.w79 = state.w25 ^ state.w79;
        }

        {
            state.w25 = state.w26 & ~state.w4;
        }

        {
            state.w147 = state.w50 & state.w25;
        }

        {
            state.w142 = state.w25 ^ state.w142;
        }

        {
            state.w137 = state.w25 | state.w4;
        }

        {
            state.w128 = state.w50 & state.w137;
        }

        {
            state.w128 = state.w140 ^ state.w128;
        }

        {
            state.w131 = state.w50 & state.w137;
        }

        {
            state.w131 = state.w26 ^ state.w131;
        }

        {
            state.w154 = state.w53 & ~state.w94;
        }

        {
            state.w154 = state.w78 ^ state.w154;
        }

        {
            state.w154 = state.w37 | state.w154;
        }

        {
            state.w154 = state.w103 ^ state.w154;
        }

        {
            state.w69 = state.w154 ^ state.w69;
        }

        {
            // Wherever w7 is set the masked term vanishes, and w16 receives w73 alone.
            state.w69 = state.w69 & ~state.w7;
        }

        {
            state.w69 = state.w73 ^ state.w69;
        }

        {
            state.w16 = state.w69 ^ state.w16;
        }

        {
            // (w16 & ~w32) XOR w32 equals w16 | w32. w73, w154 and w103 take the other
            // combinations of the two inputs, and the w0 step reads them later.
            state.w69 = state.w16 & ~state.w32;
        }

        {
            state.w69 = state.w32 ^ state.w69;
        }

        {
            state.w73 = state.w16 & ~state.w32;
        }

        {
            state.w154 = state.w32 ^ state.w16;
        }

        {
            state.w103 = state.w16 & state.w32;
        }

        {
            state.w94 = state.w53 & ~state.w94;
        }

        {
            state.w94 = state.w110 ^ state.w94;
        }

        {
            state.w77 = state.w94 ^ state.w77;
        }

        {
            state.w94 = state.w61 & ~state.w77;
        }

        {
            state.w94 = state.w118 ^ state.w94;
        }

        {
            state.w77 = state.w61 & state.w77;
        }

        {
            state.w118 = state.w45 ^ state.w53;
        }

        {
            state.w118 = state.w118 & ~state.w37;
        }

        {
            state.w118 = state.w145 ^ state.w118;
        }

        {
            state.w77 = state.w118 ^ state.w77;
        }

        {
            // Wherever w7 is set, w22 receives w94 alone.
            state.w77 = state.w77 & ~state.w7;
        }

        {
            state.w77 = state.w94 ^ state.w77;
        }

        {
            state.w22 = state.w77 ^ state.w22;
        }

        {
            // w22 and w60 are crossed with w30 into many words. w77 is reused several times, so
            // each reader must come before its next reassignment.
            state.w77 = state.w60 | state.w22;
        }

        {
            state.w48 = state.w77 ^ state.w48;
        }

        {
            state.w94 = state.w77 & ~state.w60;
        }

        {
            state.w94 = state.w30 | state.w94;
        }

        {
            state.w118 = state.w22 & state.w60;
        }

        {
            state.w145 = state.w30 | state.w118;
        }

        {
            state.w145 = state.w77 ^ state.w145;
        }

        {
            state.w110 = state.w30 | state.w118;
        }

        {
            state.w78 = state.w60 & ~state.w118;
        }

        {
            state.w132 = state.w78 ^ state.w30;
        }

        {
            state.w68 = state.w22 ^ state.w68;
        }

        {
            state.w82 = state.w22 ^ state.w60;
        }

        {
            state.w81 = state.w30 | state.w82;
        }

        {
            state.w81 = state.w118 ^ state.w81;
        }

        {
            state.w102 = state.w82 & ~state.w30;
        }

        {
            state.w102 = state.w77 ^ state.w102;
        }

        {
            state.w77 = state.w22 & ~state.w60;
        }

        {
            state.w110 = state.w77 ^ state.w110;
        }

        {
            state.w56 = state.w77 & ~state.w30;
        }

        {
            state.w56 = state.w60 ^ state.w56;
        }

        {
            state.w119 = state.w77 & ~state.w30;
        }

        {
            // w56, w119 and w77 all take w77 & ~w30. w56 then adds w60, and w77 adds w82.
            state.w77 = state.w77 & ~state.w30;
        }

        {
            state.w77 = state.w82 ^ state.w77;
        }

        {
            // w88 = (w28 | (w146 XOR w88)) XOR w80 is used twice. w58 & ~w88 builds w49 here, and
            // w88 & ~w58 later builds w35.
            state.w88 = state.w146 ^ state.w88;
        }

        {
            state.w88 = state.w28 | state.w88;
        }

        {
            state.w88 = state.w80 ^ state.w88;
        }

        {
            state.w80 = state.w58 & ~state.w88;
        }

        {
            state.w80 = state.w129 ^ state.w80;
        }

        {
            state.w49 = state.w80 ^ state.w49;
        }

        {
            // w49 is ORed into w138, w72, w150, w74 and w155, and its bits are cleared from w144,
            // w13 and w151.
            state.w138 = state.w49 | state.w138;
        }

        {
            state.w138 = state.w99 ^ state.w138;
        }

        {
            // w134 | ... forces 1 where w134 is set, so after the w155 XOR, w0 at those positions
            // is flipped by NOT w155.
            state.w138 = state.w134 | state.w138;
        }

        {
            state.w72 = state.w49 | state.w72;
        }

        {
            state.w72 = state.w127 ^ state.w72;
        }

        {
            state.w150 = state.w49 | state.w150;
        }

        {
            state.w150 = state.w66 ^ state.w150;
        }

        {
            state.w150 = state.w150 & ~state.w134;
        }

        {
            state.w144 = state.w144 & ~state.w49;
        }

        {
            state.w144 = state.w100 ^ state.w144;
        }

        {
            state.w74 = state.w49 | state.w74;
        }

        {
            state.w74 = state.w106 ^ state.w74;
        }

        {
            // Wherever w134 is set, w14 is flipped by NOT w144.
            state.w74 = state.w134 | state.w74;
        }

        {
            state.w74 = state.w144 ^ state.w74;
        }

        {
            state.w14 = state.w74 ^ state.w14;
        }

        {
            state.w74 = state.w14 | state.w30;
        }

        {
            // w144 is reused as w1 & ~w14, with w1 still the updated w30 | w60.
            state.w144 = state.w1 & ~state.w14;
        }

        {
            state.w155 = state.w49 | state.w155;
        }

        {
            state.w155 = state.w163 ^ state.w155;
        }

        {
            state.w138 = state.w155 ^ state.w138;
        }

        {
            state.w0 = state.w138 ^ state.w0;
        }

        {
            // w0 is crossed with w32, w54 and w30. w155, w163, w66, w127 and w99 all get w54 &
            // ~w0, while w106 and w100 get w54 & w0.
            state.w138 = state.w32 & ~state.w0;
        }

        {
            state.w138 = state.w8 & ~state.w138;
        }

        {
            state.w155 = state.w54 & ~state.w0;
        }

        {
            state.w163 = state.w54 & ~state.w0;
        }

        {
            state.w106 = state.w54 & state.w0;
        }

        {
            state.w100 = state.w54 & state.w0;
        }

        {
            state.w100 = state.w30 & ~state.w100;
        }

        {
            state.w66 = state.w54 & ~state.w0;
        }

        {
            state.w73 = state.w0 & state.w73;
        }

        {
            state.w154 = state.w154 & ~state.w0;
        }

        {
            state.w127 = state.w54 & ~state.w0;
        }

        {
            state.w127 = state.w127 & state.w30;
        }

        {
            state.w99 = state.w54 & ~state.w0;
        }

        {
            // w13 loses w49's bits, is XORed with w153, ORed with w134 and XORed with w72 into
            // w36. Wherever w134 is set, w36 is flipped by NOT w72.
            state.w13 = state.w13 & ~state.w49;
        }

        {
            state.w13 = state.w153 ^ state.w13;
        }

        {
            state.w13 = state.w134 | state.w13;
        }

        {
            state.w13 = state.w72 ^ state.w13;
        }

        {
            state.w36 = state.w13 ^ state.w36;
        }

        {
            state.w151 = state.w151 & ~state.w49;
        }

        {
            // (w151 & ~w49) XOR w126 is XORed with w150 and folded into w105. w105 is the next
            // main input, crossed with w160, w2, w34, w114, w92, w86, w26 and w10.
            state.w151 = state.w126 ^ state.w151;
        }

        {
            state.w150 = state.w151 ^ state.w150;
        }

        {
            state.w105 = state.w150 ^ state.w105;
        }

        {
            state.w150 = state.w105 & state.w160;
        }

        {
            state.w150 = state.w150 & ~state.w2;
        }

        {
            state.w151 = state.w160 ^ state.w105;
        }

        {
            state.w151 = state.w2 | state.w151;
        }

        {
            state.w126 = state.w105 & state.w34;
        }

        {
            state.w126 = state.w33 ^ state.w126;
        }

        {
            state.w33 = state.w126 & ~state.w2;
        }

        {
            state.w13 = state.w105 & state.w114;
        }

        {
            state.w13 = state.w2 | state.w13;
        }

        {
            state.w72 = state.w105 & ~state.w92;
        }

        {
            state.w72 = state.w86 ^ state.w72;
        }

        {
            state.w112 = state.w72 ^ state.w112;
        }

        {
            state.w112 = state.w112 & ~state.w10;
        }

        {
            state.w112 = state.w150 ^ state.w112;
        }

        {
            state.w150 = state.w105 & ~state.w34;
        }

        {
            state.w150 = state.w86 ^ state.w150;
        }

        {
            state.w13 = state.w150 ^ state.w13;
        }

        {
            state.w150 = state.w105 & state.w34;
        }

        {
            state.w150 = state.w34 ^ state.w150;
        }

        {
            state.w150 = state.w2 | state.w150;
        }

        {
            state.w162 = state.w105 & state.w162;
        }

        {
            state.w151 = state.w162 ^ state.w151;
        }

        {
            state.w151 = state.w151 | state.w10;
        }

        {
            state.w162 = state.w105 & state.w34;
        }

        {
            state.w162 = state.w160 ^ state.w162;
        }

        {
            state.w162 = state.w162 & ~state.w2;
        }

        {
            state.w162 = state.w126 ^ state.w162;
        }

        {
            // Clearing w10's bits and then XORing w13 means w162 equals w13 wherever w10 is set.
            state.w162 = state.w162 & ~state.w10;
        }

        {
            state.w162 = state.w13 ^ state.w162;
        }

        {
            // w13 is reused as w10 & (w2 | w105) after its last read above.
            state.w13 = state.w2 | state.w105;
        }

        {
            state.w13 = state.w10 & state.w13;
        }

        {
            state.w126 = state.w105 & ~state.w86;
        }

        {
            state.w126 = state.w34 ^ state.w126;
        }

        {
            state.w153 = state.w2 | state.w126;
        }

        {
            state.w80 = state.w105 & ~state.w34;
        }

        {
            state.w80 = state.w2 | state.w80;
        }

        {
            state.w80 = state.w126 ^ state.w80;
        }

        {
            state.w92 = state.w105 & ~state.w92;
        }

        {
            state.w92 = state.w160 ^ state.w92;
        }

        {
            state.w126 = state.w105 & state.w160;
        }

        {
            state.w126 = state.w26 ^ state.w126;
        }

        {
            state.w126 = state.w2 | state.w126;
        }

        {
            state.w126 = state.w72 ^ state.w126;
        }

        {
            state.w101 = state.w126 ^ state.w101;
        }

        {
            state.w126 = state.w105 & ~state.w26;
        }

        {
            state.w126 = state.w86 ^ state.w126;
        }

        {
            state.w150 = state.w126 ^ state.w150;
        }

        {
            state.w13 = state.w150 ^ state.w13;
        }

        {
            state.w150 = state.w10 | state.w150;
        }

        {
            state.w150 = state.w80 ^ state.w150;
        }

        {
            state.w33 = state.w126 ^ state.w33;
        }

        {
            state.w33 = state.w33 | state.w10;
        }

        {
            state.w33 = state.w92 ^ state.w33;
        }

        {
            state.w92 = state.w105 & ~state.w160;
        }

        {
            state.w92 = state.w34 ^ state.w92;
        }

        {
            state.w92 = state.w92 & ~state.w2;
        }

        {
            state.w151 = state.w92 ^ state.w151;
        }

        {
            state.w114 = state.w105 & state.w114;
        }

        {
            state.w114 = state.w160 ^ state.w114;
        }

        {
            state.w153 = state.w114 ^ state.w153;
        }

        {
            state.w164 = state.w153 ^ state.w164;
        }

        {
            // w58 is reused as w88 & ~w58 (its entry value), XORed with w129 and folded into w35.
            // w35 is the next main input, together with w19, w27, w57, w3 and w43.
            state.w58 = state.w88 & ~state.w58;
        }

        {
            state.w58 = state.w129 ^ state.w58;
        }

        {
            state.w35 = state.w58 ^ state.w35;
        }

        {
            state.w161 = state.w35 | state.w161;
        }

        {
            state.w161 = state.w133 ^ state.w161;
        }

        {
            state.w161 = state.w161 & state.w43;
        }

        {
            state.w65 = state.w65 & ~state.w35;
        }

        {
            state.w65 = state.w108 ^ state.w65;
        }

        {
            state.w75 = state.w35 | state.w75;
        }

        {
            state.w75 = state.w97 ^ state.w75;
        }

        {
            // w97 = w19 & ~w35, and w108 = w19 & ~w97, which equals w19 & w35. With w19=0110 and
            // w35=0011, w97 is 0100 and w108 is 0010.
            state.w97 = state.w19 & ~state.w35;
        }

        {
            state.w108 = state.w19 & ~state.w97;
        }

        {
            state.w133 = state.w3 | state.w108;
        }

        {
            state.w58 = state.w27 | state.w108;
        }

        {
            state.w108 = state.w27 | state.w108;
        }

        {
            state.w108 = state.w57 & state.w108;
        }

        {
            state.w129 = state.w97 & ~state.w27;
        }

        {
            state.w129 = state.w97 ^ state.w129;
        }

        {
            state.w129 = state.w57 & state.w129;
        }

        {
            state.w157 = state.w157 & ~state.w35;
        }

        {
            state.w157 = state.w152 ^ state.w157;
        }

        {
            state.w161 = state.w157 ^ state.w161;
        }

        {
            // w6 takes w161, and reads from here on see the updated w6. (w6 | w122) XOR w122 then
            // equals w6 & ~w122: 0101 | 0011 = 0111, and XOR 0011 gives 0100.
            state.w6 = state.w161 ^ state.w6;
        }

        {
            state.w161 = state.w6 | state.w122;
        }

        {
            state.w161 = state.w122 ^ state.w161;
        }

        {
            // w157 and w161 both take w161 & w60, which is the same value either way.
            state.w157 = state.w161 & state.w60;
        }

        {
            state.w161 = state.w161 & state.w60;
        }

        {
            state.w152 = state.w60 & ~state.w6;
        }

        {
            state.w152 = state.w52 & ~state.w152;
        }

        {
            state.w88 = state.w6 | state.w122;
        }

        {
            state.w153 = state.w88 & ~state.w60;
        }

        {
            state.w88 = state.w60 | state.w88;
        }

        {
            state.w114 = state.w35 ^ state.w27;
        }

        {
            state.w114 = state.w57 & state.w114;
        }

        {
            state.w160 = state.w35 & ~state.w27;
        }

        {
            state.w160 = state.w19 ^ state.w160;
        }

        {
            state.w160 = state.w57 & ~state.w160;
        }

        {
            state.w160 = state.w19 ^ state.w160;
        }

        {
            state.w160 = state.w3 | state.w160;
        }

        {
            state.w160 = state.w129 ^ state.w160;
        }

        {
            state.w160 = state.w160 & ~state.w11;
        }

        {
            state.w130 = state.w35 | state.w130;
        }

        {
            state.w130 = state.w59 ^ state.w130;
        }

        {
            // w43 & ~(...) XOR w65 reaches w135, so where w43 is clear, w135 receives w65 alone.
            state.w130 = state.w43 & ~state.w130;
        }

        {
            state.w130 = state.w65 ^ state.w130;
        }

        {
            state.w135 = state.w130 ^ state.w135;
        }

        {
            // w135 masks the words prepared in the w105 block: w151 goes into w39, w101 into w45,
            // w112 into w134, and w33 is combined with w43.
            state.w151 = state.w151 & ~state.w135;
        }

        {
            state.w151 = state.w13 ^ state.w151;
        }

        {
            state.w39 = state.w151 ^ state.w39;
        }

        {
            state.w101 = state.w101 & ~state.w135;
        }

        {
            state.w101 = state.w164 ^ state.w101;
        }

        {
            state.w45 = state.w101 ^ state.w45;
        }

        {
            state.w101 = state.w2 & ~state.w135;
        }

        {
            // Wherever w135 is set, w134 is flipped by NOT w162, and w33 becomes NOT w150 XOR w43.
            state.w112 = state.w135 | state.w112;
        }

        {
            state.w112 = state.w162 ^ state.w112;
        }

        {
            state.w134 = state.w112 ^ state.w134;
        }

        {
            state.w33 = state.w135 | state.w33;
        }

        {
            state.w33 = state.w150 ^ state.w33;
        }

        {
            state.w33 = state.w33 ^ state.w43;
        }

        {
            state.w125 = state.w125 & ~state.w135;
        }

        {
            state.w76 = state.w35 | state.w76;
        }

        {
            state.w76 = state.w107 ^ state.w76;
        }

        {
            state.w76 = state.w76 & state.w43;
        }

        {
            // w107 = w35 XOR w19 goes into w159. w150 = w159 XOR w57 is taken before w159 is ORed
            // with w57.
            state.w107 = state.w35 ^ state.w19;
        }

        {
            state.w159 = state.w107 ^ state.w159;
        }

        {
            state.w150 = state.w159 ^ state.w57;
        }

        {
            state.w159 = state.w57 | state.w159;
        }

        {
            // w112 is reused as w35 & ~w19 and spreads into w162, w93, w164, w151 and w58.
            state.w112 = state.w35 & ~state.w19;
        }

        {
            state.w162 = state.w112 ^ state.w27;
        }

        {
            state.w162 = state.w162 ^ state.w57;
        }

        {
            state.w93 = state.w112 ^ state.w93;
        }

        {
            state.w108 = state.w93 ^ state.w108;
        }

        {
            state.w108 = state.w108 & ~state.w3;
        }

        {
            state.w164 = state.w112 & ~state.w27;
        }

        {
            state.w151 = state.w112 & ~state.w27;
        }

        {
            state.w151 = state.w97 ^ state.w151;
        }

        {
            state.w58 = state.w112 ^ state.w58;
        }

        {
            // w58 is now w112 XOR (w27 | (w19 & w35)) and is read twice. w57 & ~w58 builds w13 for
            // w108, and then w58 is narrowed to w57 & w58.
            state.w13 = state.w57 & ~state.w58;
        }

        {
            state.w13 = state.w151 ^ state.w13;
        }

        {
            state.w108 = state.w13 ^ state.w108;
        }

        {
            state.w58 = state.w57 & state.w58;
        }

        {
            // w35 & ~w27 is formed into w13 twice: once XORed with w97 for w114, and once as w57 &
            // ~(...).
            state.w13 = state.w35 & ~state.w27;
        }

        {
            state.w13 = state.w97 ^ state.w13;
        }

        {
            state.w114 = state.w13 ^ state.w114;
        }

        {
            state.w114 = state.w114 & ~state.w3;
        }

        {
            state.w13 = state.w35 & ~state.w27;
        }

        {
            state.w13 = state.w57 & ~state.w13;
        }

        {
            // The last step leaves w130 as ((w27 | w35) XOR w97) ORed with w57.
            state.w151 = state.w27 | state.w35;
        }

        {
            state.w151 = state.w97 ^ state.w151;
        }

        {
            state.w130 = state.w151 | state.w57;
        }
    }

}
