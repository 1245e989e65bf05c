/*
 * Applies a fixed, straight-line sequence of AND, AND-NOT, OR and XOR steps to the word fields of
 * a shared CipherState, so each bit position is computed on its own, apart from its neighbours.
 * StateBlockTransform keeps the CipherState it is built with, and each transform call runs the
 * whole sequence once. Many fields act as scratch temporaries that are overwritten and read again
 * within the call. Others are updated by XORing a freshly computed word into their current value,
 * so the result depends on what earlier code left in the state. Later steps read fields written by
 * earlier ones in the same call, so the statements have to keep their order.
 */
package unnamed;

/**
 * One step of a boolean circuit over the bitsliced words held in the shared cipher state.
 * The byte arrays are not read or written here; all work happens on the state words.
 */
final class StateBlockTransform implements RoundFunction {

    /**
     * Any other holder of the same CipherState object sees every write made by transform. The
     * values read at the start of a call are whatever was left there before.
     */
    private final CipherState state;

    /**
     * Stores the reference without checking it. A null state only shows up when transform first
     * dereferences it and throws NullPointerException.
     */
    StateBlockTransform(CipherState cipherState) {
        this.state = cipherState;
    }

    /**
     * Runs one unbranched, loop-free sequence, so the same steps execute whatever the word values
     * are. Each assignment overwrites a field that a later line may read, so moving or dropping a
     * line changes what later steps see. Several scratch fields are reloaded with new meanings
     * many times in one call.
     */
    @Override
    public final void transform(byte[] input, byte[] output) {
        // x118 is a temporary here: per bit, x29 and not x45 (low bits x29=1100 and x45=1010 give
        // 0100). The next line folds it into the incoming x149, which must happen before x149 is
        // reloaded further down.
        this.state.x118 = this.state.x29 & ~this.state.x45;
        this.state.x149 = this.state.x118 ^ this.state.x149;
        // x118 is reloaded as x103 ^ (x53 | x45). It then stays untouched until x37 has been
        // refreshed, where x37 & ~x118 consumes it. x103 still holds its incoming value here and
        // in the next few steps.
        this.state.x118 = this.state.x53 | this.state.x45;
        this.state.x118 = this.state.x103 ^ this.state.x118;
        // x88 = x45 ^ x29 and x141 = x45 ^ x29 ^ x53, the parity of three words. x141 waits until
        // x37 is ready and is then XORed with it.
        this.state.x88 = this.state.x45 ^ this.state.x29;
        this.state.x141 = this.state.x88 ^ this.state.x53;
        // x77 keeps x88 & ~x53 for two later readers, one gated by x37 and one by x7, before it is
        // reused for a product of x4 and x20.
        this.state.x77 = this.state.x88 & ~this.state.x53;
        this.state.x139 = this.state.x45 & this.state.x29;
        // These two steps reduce to x140 = x139 & x53. Per bit, with x139=1 and x53=1 the AND-NOT
        // gives 0 and the XOR gives 1. With x53=0 the AND-NOT gives 1 and the XOR gives 0. With
        // x139=0 both give 0.
        this.state.x140 = this.state.x139 & ~this.state.x53;
        this.state.x140 = this.state.x139 ^ this.state.x140;
        this.state.x159 = this.state.x53 | this.state.x139;
        this.state.x159 = this.state.x103 ^ this.state.x159;
        // x112 takes the same x53 | x139 as x159 just did. It is a separate copy because x159 is
        // XORed with x103, while x112 is later ORed with x37 as it stands.
        this.state.x112 = this.state.x53 | this.state.x139;
        // x29 & ~x139 equals x29 & ~x45, since x139 = x45 & x29 and, where x29 is 1, x139 is just
        // x45. x104 keeps this until the x98 chain reads it.
        this.state.x104 = this.state.x29 & ~this.state.x139;
        this.state.x67 = this.state.x53 | this.state.x104;
        this.state.x67 = this.state.x103 ^ this.state.x67;
        // x164 and x129 XOR the same term, x139 & ~x53, into x45 and into x29. x164 is read once,
        // when x146 is updated, and then overwritten. x129 waits for the x88 chain.
        this.state.x164 = this.state.x139 & ~this.state.x53;
        this.state.x164 = this.state.x45 ^ this.state.x164;
        this.state.x129 = this.state.x139 & ~this.state.x53;
        this.state.x129 = this.state.x29 ^ this.state.x129;
        // The incoming x82 is masked by x34 and XORed with x99. The result is used only inside the
        // x72 chain that follows, after which x82 is reloaded with x117 ^ x33.
        this.state.x82 = this.state.x82 & ~this.state.x34;
        this.state.x82 = this.state.x99 ^ this.state.x82;
        // Builds x82 ^ (x50 & ~(x100 ^ (x34 | x72))) from incoming values and XORs it into x7. So
        // x7 changes before the many later steps that use it as a mask.
        this.state.x72 = this.state.x34 | this.state.x72;
        this.state.x72 = this.state.x100 ^ this.state.x72;
        this.state.x72 = this.state.x50 & ~this.state.x72;
        this.state.x72 = this.state.x82 ^ this.state.x72;
        this.state.x7 = this.state.x72 ^ this.state.x7;
        // x72 = x2 ^ (x26 & x34) starts a cascade. x133, x73, x85 and x25 in turn each XOR the
        // previous one into themselves. x25 ends as its old value XOR the old x85, x73 and x133
        // and the new x72. The partial sums left in x133, x73 and x85 are overwritten right after.
        this.state.x72 = this.state.x26 & this.state.x34;
        this.state.x72 = this.state.x2 ^ this.state.x72;
        this.state.x133 = this.state.x72 ^ this.state.x133;
        this.state.x73 = this.state.x133 ^ this.state.x73;
        this.state.x85 = this.state.x73 ^ this.state.x85;
        this.state.x25 = this.state.x85 ^ this.state.x25;
        // Built from the new x25 and x17. x85 = x17 & ~x25 and x73 = x25 | x17. x133 first becomes
        // (x25 | x17) ^ x17, which per bit is x25 & ~x17 (x25=1, x17=1 gives 1^1=0). It then ends
        // as x33 & ~x9 & ~(x25 & ~x17). All three are held until the x1 block far below reads
        // them.
        this.state.x85 = this.state.x17 & ~this.state.x25;
        this.state.x73 = this.state.x25 | this.state.x17;
        this.state.x133 = this.state.x25 | this.state.x17;
        this.state.x133 = this.state.x17 ^ this.state.x133;
        this.state.x133 = this.state.x33 & ~this.state.x133;
        this.state.x133 = this.state.x133 & ~this.state.x9;
        // x106 absorbs x25 by OR. Its only further change before the x124 chain reads it is an XOR
        // with an x155 term.
        this.state.x106 = this.state.x25 | this.state.x106;
        // x117 = x155 ^ (x117 & ~x34) is pushed through x132 into x57, so x57 changes before the
        // block below uses it as a selector.
        this.state.x117 = this.state.x117 & ~this.state.x34;
        this.state.x117 = this.state.x155 ^ this.state.x117;
        this.state.x132 = this.state.x117 ^ this.state.x132;
        this.state.x57 = this.state.x132 ^ this.state.x57;
        // x132 = x57 & x41 feeds x147, which becomes x57 ^ ((x132 ^ x147) | x3). x147 is held for
        // the x72 chain that updates x36.
        this.state.x132 = this.state.x57 & this.state.x41;
        this.state.x147 = this.state.x132 ^ this.state.x147;
        this.state.x147 = this.state.x147 | this.state.x3;
        this.state.x147 = this.state.x57 ^ this.state.x147;
        // x132 ^ (x33 & x132) is x132 & ~x33: per bit, with x132=1 and x33=1 the XOR gives 0. x102
        // then takes it and is ORed with x25.
        this.state.x117 = this.state.x33 & this.state.x132;
        this.state.x117 = this.state.x132 ^ this.state.x117;
        this.state.x102 = this.state.x117 ^ this.state.x102;
        this.state.x102 = this.state.x25 | this.state.x102;
        // x41 & ~x132 simplifies to x41 & ~x57, because x132 = x57 & x41. x155 and x72 both get
        // x33 & ~x117 as two copies: x72 is masked by x3 at once, while x155 waits for an x66
        // term.
        this.state.x117 = this.state.x41 & ~this.state.x132;
        this.state.x155 = this.state.x33 & ~this.state.x117;
        this.state.x72 = this.state.x33 & ~this.state.x117;
        this.state.x72 = this.state.x3 & ~this.state.x72;
        // x82 is reloaded here, its earlier value having been consumed by the x72 chain above.
        // x100 ends as x33 & x41 & ~x57, and x99 as x3 & ~x100.
        this.state.x82 = this.state.x117 ^ this.state.x33;
        this.state.x100 = this.state.x41 & ~this.state.x57;
        this.state.x100 = this.state.x33 & this.state.x100;
        this.state.x99 = this.state.x3 & ~this.state.x100;
        // x119 ^ (x25 | x119 | x3) is ~x119 & (x25 | x3). Where x119 is 1 the OR is 1 and the XOR
        // clears it; elsewhere the OR is just x25 | x3. x74 is that ORed with x49.
        this.state.x119 = this.state.x57 ^ this.state.x119;
        this.state.x74 = this.state.x119 | this.state.x3;
        this.state.x74 = this.state.x25 | this.state.x74;
        this.state.x74 = this.state.x119 ^ this.state.x74;
        this.state.x74 = this.state.x49 | this.state.x74;
        // x119 is reloaded as x33 & x57 once x74 has used its accumulated value. x56 keeps x119 &
        // ~x3 for the x81 chain.
        this.state.x119 = this.state.x33 & this.state.x57;
        this.state.x56 = this.state.x119 & ~this.state.x3;
        // x154 absorbs x57 & ~x41 by XOR and keeps it for the x155 chain. x124 here is x25 | (x3 &
        // x154) and is combined with that chain later.
        this.state.x124 = this.state.x57 & ~this.state.x41;
        this.state.x154 = this.state.x124 ^ this.state.x154;
        this.state.x124 = this.state.x3 & this.state.x154;
        this.state.x124 = this.state.x25 | this.state.x124;
        // x138 = x57 | x41 is XORed into x66, and the updated x66 passes into x72 and on into
        // x102. x66 is reloaded with x57 ^ x41 only after this read.
        this.state.x138 = this.state.x57 | this.state.x41;
        this.state.x66 = this.state.x138 ^ this.state.x66;
        this.state.x72 = this.state.x66 ^ this.state.x72;
        this.state.x102 = this.state.x72 ^ this.state.x102;
        // x99 gathers x138 and is cleared wherever x25 is set. It later gains an x155 term and
        // ends in the x72 chain that updates x36.
        this.state.x99 = this.state.x138 ^ this.state.x99;
        this.state.x99 = this.state.x99 & ~this.state.x25;
        this.state.x72 = this.state.x3 & ~this.state.x57;
        this.state.x66 = this.state.x57 ^ this.state.x41;
        // The x81 chain nests masks from the inside out: x33 & x66, then x3, then x25, and finally
        // an OR with x49. x117, x119, x56 and x102 are XORed in between, and the result is XORed
        // into x105.
        this.state.x81 = this.state.x33 & this.state.x66;
        this.state.x81 = this.state.x117 ^ this.state.x81;
        this.state.x81 = this.state.x3 & ~this.state.x81;
        this.state.x81 = this.state.x119 ^ this.state.x81;
        this.state.x81 = this.state.x81 & ~this.state.x25;
        this.state.x81 = this.state.x56 ^ this.state.x81;
        this.state.x81 = this.state.x49 | this.state.x81;
        this.state.x81 = this.state.x102 ^ this.state.x81;
        this.state.x105 = this.state.x81 ^ this.state.x105;
        // x143 absorbs x66 and x3 by XOR and is held for the x124 chain that updates x14.
        this.state.x143 = this.state.x66 ^ this.state.x143;
        this.state.x143 = this.state.x143 ^ this.state.x3;
        // x155 becomes x82 ^ ((x66 ^ x155) & ~x3) and is XORed into x106. It is then reloaded
        // twice, first for x99 and then for the x124 chain that ends in x0, so these three uses
        // must stay in this order.
        this.state.x155 = this.state.x66 ^ this.state.x155;
        this.state.x155 = this.state.x155 & ~this.state.x3;
        this.state.x155 = this.state.x82 ^ this.state.x155;
        this.state.x106 = this.state.x155 ^ this.state.x106;
        this.state.x155 = this.state.x3 & this.state.x66;
        this.state.x155 = this.state.x82 ^ this.state.x155;
        this.state.x99 = this.state.x155 ^ this.state.x99;
        this.state.x155 = this.state.x33 & this.state.x66;
        this.state.x155 = this.state.x132 ^ this.state.x155;
        this.state.x155 = this.state.x155 | this.state.x3;
        this.state.x155 = this.state.x154 ^ this.state.x155;
        // x124 combines the x155 result with the earlier x25 | (x3 & x154), masks it by ~x49, XORs
        // in x106, and is folded into x0.
        this.state.x124 = this.state.x155 ^ this.state.x124;
        this.state.x124 = this.state.x124 & ~this.state.x49;
        this.state.x124 = this.state.x106 ^ this.state.x124;
        this.state.x0 = this.state.x124 ^ this.state.x0;
        // x124 is reloaded for a second chain built from x66, x138, x3, x100, x25 and x143. That
        // chain joins x74 and is folded into x14.
        this.state.x124 = this.state.x33 & ~this.state.x66;
        this.state.x124 = this.state.x138 ^ this.state.x124;
        this.state.x124 = this.state.x124 | this.state.x3;
        this.state.x124 = this.state.x100 ^ this.state.x124;
        this.state.x124 = this.state.x124 & ~this.state.x25;
        this.state.x124 = this.state.x143 ^ this.state.x124;
        this.state.x74 = this.state.x124 ^ this.state.x74;
        this.state.x14 = this.state.x74 ^ this.state.x14;
        // x144 takes x66 by XOR and joins x72, which holds x3 & ~x57. The chain then ORs with x25,
        // XORs x147, ORs with x49 and XORs x99 before updating x36.
        this.state.x144 = this.state.x66 ^ this.state.x144;
        this.state.x72 = this.state.x144 ^ this.state.x72;
        this.state.x72 = this.state.x25 | this.state.x72;
        this.state.x72 = this.state.x147 ^ this.state.x72;
        this.state.x72 = this.state.x72 | this.state.x49;
        this.state.x72 = this.state.x99 ^ this.state.x72;
        this.state.x36 = this.state.x72 ^ this.state.x36;
        // x72 = x6 | x36 stays untouched across many steps, until the x44 block XORs an x59 term
        // into it.
        this.state.x72 = this.state.x6 | this.state.x36;
        // x59 = x18 ^ (x130 | x59) is folded into x48. The updated x48 then masks several fields
        // of the form partner ^ (x48 & ~field) and keeps this value until it is reloaded after the
        // x44 block.
        this.state.x59 = this.state.x130 | this.state.x59;
        this.state.x59 = this.state.x18 ^ this.state.x59;
        this.state.x48 = this.state.x59 ^ this.state.x48;
        // x70 = x123 ^ (x70 & x48). It is combined into x93 below, then overwritten with an x157
        // term once it has been read.
        this.state.x70 = this.state.x70 & this.state.x48;
        this.state.x70 = this.state.x123 ^ this.state.x70;
        // x150 and x131 have the same shape: each is replaced by a partner XOR (x48 & ~itself).
        // x150 uses x122 and is then masked by ~x86. x131 uses x153 and is held until x1 is
        // updated.
        this.state.x150 = this.state.x48 & ~this.state.x150;
        this.state.x150 = this.state.x122 ^ this.state.x150;
        this.state.x150 = this.state.x150 & ~this.state.x86;
        this.state.x131 = this.state.x48 & ~this.state.x131;
        this.state.x131 = this.state.x153 ^ this.state.x131;
        // x93 = x70 ^ (x86 | (x114 ^ (x48 & ~x93))) is folded into x37, which then gates most of
        // the steps that follow.
        this.state.x93 = this.state.x48 & ~this.state.x93;
        this.state.x93 = this.state.x114 ^ this.state.x93;
        this.state.x93 = this.state.x86 | this.state.x93;
        this.state.x93 = this.state.x70 ^ this.state.x93;
        this.state.x37 = this.state.x93 ^ this.state.x37;
        // x103 still holds its incoming value here. x93 becomes x7 & ~(x157 ^ (x37 | x103)), then
        // gains x158 and x140 terms before it updates x2.
        this.state.x93 = this.state.x37 | this.state.x103;
        this.state.x93 = this.state.x157 ^ this.state.x93;
        this.state.x93 = this.state.x7 & ~this.state.x93;
        // x141, set earlier to x45 ^ x29 ^ x53, now also includes x37.
        this.state.x141 = this.state.x141 ^ this.state.x37;
        // x157 ^ (x157 & x7) is x157 & ~x7: where x7 is 1, both operands are x157 and cancel. x70
        // then keeps x61 & ~(x157 & ~x7) for the x88 chain.
        this.state.x157 = this.state.x37 & ~this.state.x146;
        this.state.x157 = this.state.x140 ^ this.state.x157;
        this.state.x70 = this.state.x157 & this.state.x7;
        this.state.x70 = this.state.x157 ^ this.state.x70;
        this.state.x70 = this.state.x61 & ~this.state.x70;
        // x112 and x159 are each merged with x37 and then gated by x7, x112 through AND and x159
        // through AND-NOT. x159 then absorbs x118.
        this.state.x112 = this.state.x37 | this.state.x112;
        this.state.x112 = this.state.x77 ^ this.state.x112;
        this.state.x112 = this.state.x7 & this.state.x112;
        this.state.x159 = this.state.x159 & ~this.state.x37;
        this.state.x159 = this.state.x89 ^ this.state.x159;
        this.state.x159 = this.state.x7 & ~this.state.x159;
        // Consumes the x118 held since the start: x118 = x146 ^ (x37 & ~x118), which is folded
        // into x159.
        this.state.x118 = this.state.x37 & ~this.state.x118;
        this.state.x118 = this.state.x146 ^ this.state.x118;
        this.state.x159 = this.state.x118 ^ this.state.x159;
        // x158 = x53 ^ (x158 & ~x37) enters x93, which is then masked by x61.
        this.state.x158 = this.state.x158 & ~this.state.x37;
        this.state.x158 = this.state.x53 ^ this.state.x158;
        this.state.x93 = this.state.x158 ^ this.state.x93;
        this.state.x93 = this.state.x61 & this.state.x93;
        // x140, which holds x139 & x53, is masked by ~x37, XORed back with x139, gated by ~x7 and
        // XORed with x141. The result joins x93, which is folded into x2.
        this.state.x140 = this.state.x140 & ~this.state.x37;
        this.state.x140 = this.state.x139 ^ this.state.x140;
        this.state.x140 = this.state.x7 & ~this.state.x140;
        this.state.x140 = this.state.x141 ^ this.state.x140;
        this.state.x93 = this.state.x140 ^ this.state.x93;
        this.state.x2 = this.state.x93 ^ this.state.x2;
        // With the new x2, x93, x140 and x158 each take x135 | x2 as separate copies that
        // different chains consume later, and x141 = x135 & ~x2. x118 = (x2 | x135) ^ x135 is x2 &
        // ~x135: x2=1 and x135=0 gives 1^0=1, while x135=1 gives 1^1=0.
        this.state.x93 = this.state.x135 | this.state.x2;
        this.state.x140 = this.state.x135 | this.state.x2;
        this.state.x141 = this.state.x135 & ~this.state.x2;
        this.state.x158 = this.state.x135 | this.state.x2;
        this.state.x118 = this.state.x2 | this.state.x135;
        this.state.x118 = this.state.x135 ^ this.state.x118;
        // Must run before x149 is reloaded a few lines on, since it reads the x149 built at the
        // start. x103 becomes x149 ^ (x37 | incoming x103).
        this.state.x103 = this.state.x37 | this.state.x103;
        this.state.x103 = this.state.x149 ^ this.state.x103;
        // x67, which holds x103 ^ (x53 | x104), is merged with x37 and x146 and XORed into x112.
        // It is then reloaded as x21 & ~x37.
        this.state.x67 = this.state.x37 | this.state.x67;
        this.state.x67 = this.state.x146 ^ this.state.x67;
        this.state.x112 = this.state.x67 ^ this.state.x112;
        this.state.x67 = this.state.x21 & ~this.state.x37;
        // x146 takes the x164 built near the start, so this must come before the next line reloads
        // x164 as x37 | x5.
        this.state.x146 = this.state.x146 & ~this.state.x37;
        this.state.x146 = this.state.x164 ^ this.state.x146;
        // (x37 | x5) & ~x5 leaves x37 & ~x5. x149 and x89 both start as x21 & (x37 | x5). x149
        // then becomes x29 & ~((x37 & ~x5) ^ x149).
        this.state.x164 = this.state.x37 | this.state.x5;
        this.state.x149 = this.state.x21 & this.state.x164;
        this.state.x89 = this.state.x21 & this.state.x164;
        this.state.x164 = this.state.x164 & ~this.state.x5;
        this.state.x149 = this.state.x164 ^ this.state.x149;
        this.state.x149 = this.state.x29 & ~this.state.x149;
        // x164 and x157 split x21 by x37, into x21 & ~x37 and x21 & x37.
        this.state.x164 = this.state.x21 & ~this.state.x37;
        this.state.x157 = this.state.x21 & this.state.x37;
        // x114 = x5 & ~x37 first joins x89 and the x84-gated x101, then becomes x5 ^ (x21 & x114).
        this.state.x114 = this.state.x5 & ~this.state.x37;
        this.state.x89 = this.state.x114 ^ this.state.x89;
        this.state.x101 = this.state.x89 ^ this.state.x101;
        this.state.x101 = this.state.x84 & this.state.x101;
        this.state.x114 = this.state.x21 & this.state.x114;
        this.state.x114 = this.state.x5 ^ this.state.x114;
        // x89 = x37 & x5, so x89 ^ x157 equals x37 & (x5 ^ x21). x157 ends as x114 ^ (x29 & ~(x37
        // & (x5 ^ x21))).
        this.state.x89 = this.state.x37 & this.state.x5;
        this.state.x157 = this.state.x89 ^ this.state.x157;
        this.state.x157 = this.state.x29 & ~this.state.x157;
        this.state.x157 = this.state.x114 ^ this.state.x157;
        // x153 = x120 ^ (x29 & ~(x21 & x89)) joins x101, and the sum is then split by x121. x153
        // takes sum | x121 and x101 takes sum & x121. Where x121 is 1, x153 is 1 and x101 keeps
        // the sum; where it is 0, x153 keeps the sum and x101 is 0.
        this.state.x153 = this.state.x21 & this.state.x89;
        this.state.x153 = this.state.x29 & ~this.state.x153;
        this.state.x153 = this.state.x120 ^ this.state.x153;
        this.state.x101 = this.state.x153 ^ this.state.x101;
        this.state.x153 = this.state.x101 | this.state.x121;
        this.state.x101 = this.state.x121 & this.state.x101;
        // x120 and x122 both start from x21 & ~x89, with x89 still x37 & x5. x120 is masked into
        // x29 & ~(...). x122 is XORed with x37 and then, through x96, gated by x84.
        this.state.x120 = this.state.x21 & ~this.state.x89;
        this.state.x120 = this.state.x29 & ~this.state.x120;
        this.state.x122 = this.state.x21 & ~this.state.x89;
        this.state.x122 = this.state.x37 ^ this.state.x122;
        this.state.x96 = this.state.x122 ^ this.state.x96;
        this.state.x96 = this.state.x84 & ~this.state.x96;
        // x164 = (x21 & ~x37) ^ (x37 & x5) feeds x122 through x29 and x114 under ~x84, then is
        // ANDed with x29 for the x67 chain.
        this.state.x164 = this.state.x89 ^ this.state.x164;
        this.state.x122 = this.state.x29 & this.state.x164;
        this.state.x122 = this.state.x114 ^ this.state.x122;
        this.state.x122 = this.state.x84 & ~this.state.x122;
        this.state.x164 = this.state.x29 & this.state.x164;
        // x5 & ~(x37 & x5) is x5 & ~x37. x67 combines it with x21 & ~x37, and x164 ends as x157 ^
        // (x84 & ~(x67 ^ x164)).
        this.state.x89 = this.state.x5 & ~this.state.x89;
        this.state.x67 = this.state.x89 ^ this.state.x67;
        this.state.x164 = this.state.x67 ^ this.state.x164;
        this.state.x164 = this.state.x84 & ~this.state.x164;
        this.state.x164 = this.state.x157 ^ this.state.x164;
        // x89 becomes x37 ^ (x21 & ~x89) and joins x149. x96 then joins too and is split by x121
        // the same way x153 and x101 were: the OR form, plus x164, goes to x149, and the AND form,
        // plus x164, stays in x96.
        this.state.x89 = this.state.x21 & ~this.state.x89;
        this.state.x89 = this.state.x37 ^ this.state.x89;
        this.state.x149 = this.state.x89 ^ this.state.x149;
        this.state.x96 = this.state.x149 ^ this.state.x96;
        this.state.x149 = this.state.x96 | this.state.x121;
        this.state.x149 = this.state.x164 ^ this.state.x149;
        // x149 also absorbs x48. It then gates the x158 copy of x135 | x2, giving x158 = x149 &
        // ~(x135 | x2).
        this.state.x149 = this.state.x149 ^ this.state.x48;
        this.state.x158 = this.state.x149 & ~this.state.x158;
        this.state.x96 = this.state.x121 & this.state.x96;
        this.state.x96 = this.state.x164 ^ this.state.x96;
        // x34 is updated with the AND-form x96. x96 is then reloaded at once as x118 & ~x34, that
        // is x2 & ~x135 & ~x34 with the new x34.
        this.state.x34 = this.state.x96 ^ this.state.x34;
        this.state.x96 = this.state.x118 & ~this.state.x34;
        // x120 and x122 merge and feed both split halves: x101 plus x122 updates x52, and x153
        // plus x122 updates x62.
        this.state.x120 = this.state.x89 ^ this.state.x120;
        this.state.x122 = this.state.x120 ^ this.state.x122;
        this.state.x101 = this.state.x122 ^ this.state.x101;
        this.state.x52 = this.state.x101 ^ this.state.x52;
        this.state.x153 = this.state.x122 ^ this.state.x153;
        this.state.x62 = this.state.x153 ^ this.state.x62;
        // x0 ^ (x62 & ~x0) is x0 | x62. Where x0 is 1 the AND-NOT is 0 and the result stays 1;
        // where x0 is 0 the XOR gives x62. Alongside it, x122 = x62 & x0.
        this.state.x153 = this.state.x62 & ~this.state.x0;
        this.state.x153 = this.state.x0 ^ this.state.x153;
        this.state.x122 = this.state.x62 & this.state.x0;
        // x88, which holds x45 ^ x29, is merged with x37, x129 and x146 under ~x7, then joins x70
        // to update x22.
        this.state.x88 = this.state.x37 | this.state.x88;
        this.state.x88 = this.state.x129 ^ this.state.x88;
        this.state.x88 = this.state.x7 & ~this.state.x88;
        this.state.x88 = this.state.x146 ^ this.state.x88;
        this.state.x70 = this.state.x88 ^ this.state.x70;
        this.state.x22 = this.state.x70 ^ this.state.x22;
        // x98 runs the x77 and x104 terms held from the start through x37, x7, x61 and x112 before
        // updating x4.
        this.state.x98 = this.state.x37 | this.state.x98;
        this.state.x98 = this.state.x77 ^ this.state.x98;
        this.state.x98 = this.state.x7 & ~this.state.x98;
        this.state.x98 = this.state.x104 ^ this.state.x98;
        this.state.x98 = this.state.x61 & ~this.state.x98;
        this.state.x98 = this.state.x112 ^ this.state.x98;
        this.state.x4 = this.state.x98 ^ this.state.x4;
        // Products of x4 and x20. x112 = x20 & ~(x4 & x20) and x70 = x20 & ~x4 come out equal. So
        // do x104 = x4 & ~x20 and x101 = (x20 | x4) & ~x20.
        this.state.x98 = this.state.x4 & this.state.x20;
        this.state.x112 = this.state.x20 & ~this.state.x98;
        this.state.x104 = this.state.x4 & ~this.state.x20;
        this.state.x77 = this.state.x104 & ~this.state.x36;
        this.state.x70 = this.state.x20 & ~this.state.x4;
        this.state.x88 = this.state.x36 & this.state.x70;
        this.state.x146 = this.state.x4 ^ this.state.x20;
        this.state.x129 = this.state.x20 | this.state.x4;
        this.state.x101 = this.state.x129 & ~this.state.x20;
        // x139, still x45 & x29, is merged with x37 and x113. Then, through the x103 and x159
        // built above, it is gated by x7 and x61 before updating x16.
        this.state.x139 = this.state.x37 | this.state.x139;
        this.state.x139 = this.state.x113 ^ this.state.x139;
        this.state.x139 = this.state.x139 & this.state.x7;
        this.state.x139 = this.state.x103 ^ this.state.x139;
        this.state.x139 = this.state.x139 & this.state.x61;
        this.state.x139 = this.state.x159 ^ this.state.x139;
        this.state.x16 = this.state.x139 ^ this.state.x16;
        // x107 and x111 use the x48 mask again. x111 = x110 ^ (x48 & x111) joins x150 to update
        // x15, whose new value drives the block that follows.
        this.state.x107 = this.state.x48 & ~this.state.x107;
        this.state.x107 = this.state.x13 ^ this.state.x107;
        this.state.x107 = this.state.x86 | this.state.x107;
        this.state.x111 = this.state.x48 & this.state.x111;
        this.state.x111 = this.state.x110 ^ this.state.x111;
        this.state.x150 = this.state.x111 ^ this.state.x150;
        this.state.x15 = this.state.x150 ^ this.state.x15;
        // x150 = x15 ^ x39 is masked by x31 and XORed with x151 to update x71. x151 is read here
        // before it is reloaded.
        this.state.x150 = this.state.x15 ^ this.state.x39;
        this.state.x111 = this.state.x150 & this.state.x31;
        this.state.x111 = this.state.x151 ^ this.state.x111;
        this.state.x71 = this.state.x111 ^ this.state.x71;
        // x111 = x15 & ~x61. x61 | x111 equals x61 | x15, so x151 is (x15 | x61) & ~x39. x111 ^
        // (x111 & ~x39) is x111 & x39, so x110 becomes x15 & ~x61 & x39 & x31.
        this.state.x111 = this.state.x15 & ~this.state.x61;
        this.state.x151 = this.state.x61 | this.state.x111;
        this.state.x151 = this.state.x151 & ~this.state.x39;
        this.state.x110 = this.state.x111 & ~this.state.x39;
        this.state.x110 = this.state.x111 ^ this.state.x110;
        this.state.x110 = this.state.x110 & this.state.x31;
        this.state.x13 = this.state.x111 ^ this.state.x39;
        this.state.x13 = this.state.x31 & this.state.x13;
        this.state.x111 = this.state.x39 | this.state.x111;
        // x139 = x15 ^ x61 goes into x136 and is read again for x159 and x150 below.
        this.state.x139 = this.state.x15 ^ this.state.x61;
        this.state.x136 = this.state.x139 ^ this.state.x136;
        // x68 absorbs x15 & ~x39 and is masked by ~x23. x159 then becomes x23 | (x151 ^ (x31 &
        // (x139 ^ (x15 & ~x39)))).
        this.state.x159 = this.state.x15 & ~this.state.x39;
        this.state.x68 = this.state.x159 ^ this.state.x68;
        this.state.x68 = this.state.x68 & ~this.state.x23;
        this.state.x159 = this.state.x15 & ~this.state.x39;
        this.state.x159 = this.state.x139 ^ this.state.x159;
        this.state.x159 = this.state.x159 & this.state.x31;
        this.state.x159 = this.state.x151 ^ this.state.x159;
        this.state.x159 = this.state.x23 | this.state.x159;
        // x103 = (x15 ^ x39) ^ (x31 & ~(x15 | x61)) updates x79. x151 then becomes x15 ^ (x39 |
        // x15 | x61), that is ~x15 & (x39 | x61).
        this.state.x151 = this.state.x15 | this.state.x61;
        this.state.x103 = this.state.x31 & ~this.state.x151;
        this.state.x103 = this.state.x150 ^ this.state.x103;
        this.state.x79 = this.state.x103 ^ this.state.x79;
        this.state.x151 = this.state.x39 | this.state.x151;
        this.state.x151 = this.state.x15 ^ this.state.x151;
        // x61 & ~(x61 & ~x15) is x61 & x15. So x150 ends as x139 ^ (x31 & ((x61 & ~x15) ^ (x39 |
        // (x61 & x15)))) and updates x160.
        this.state.x103 = this.state.x61 & ~this.state.x15;
        this.state.x150 = this.state.x61 & ~this.state.x103;
        this.state.x150 = this.state.x39 | this.state.x150;
        this.state.x150 = this.state.x103 ^ this.state.x150;
        this.state.x150 = this.state.x31 & this.state.x150;
        this.state.x150 = this.state.x139 ^ this.state.x150;
        this.state.x160 = this.state.x150 ^ this.state.x160;
        // The x76 chain takes x103 (x61 & ~x15) with the incoming x76, masks by ~x23, XORs x110,
        // gates by ~x7 and XORs x79, then updates x32.
        this.state.x76 = this.state.x103 ^ this.state.x76;
        this.state.x76 = this.state.x76 & ~this.state.x23;
        this.state.x76 = this.state.x110 ^ this.state.x76;
        this.state.x76 = this.state.x7 & ~this.state.x76;
        this.state.x76 = this.state.x79 ^ this.state.x76;
        this.state.x32 = this.state.x76 ^ this.state.x32;
        // Products of x32, x16 and x0, kept for the x24 and x8 blocks. x79 = x32 & ~(x32 & ~x16)
        // and x150 are both x32 & x16. x89 = (x16 & ~x32) | x32 equals x113 = x16 | x32. x164 =
        // x16 ^ x32.
        this.state.x76 = this.state.x32 & ~this.state.x16;
        this.state.x79 = this.state.x32 & ~this.state.x76;
        this.state.x110 = this.state.x0 | this.state.x32;
        this.state.x150 = this.state.x32 & this.state.x16;
        this.state.x139 = this.state.x150 & this.state.x0;
        this.state.x113 = this.state.x16 | this.state.x32;
        this.state.x120 = this.state.x16 & ~this.state.x32;
        this.state.x89 = this.state.x120 | this.state.x32;
        this.state.x164 = this.state.x16 ^ this.state.x32;
        this.state.x157 = this.state.x0 | this.state.x164;
        // x103, which holds x61 & ~x15, is ORed with x39 and joins x13. Through x142 and x7 it
        // then updates x50.
        this.state.x103 = this.state.x39 | this.state.x103;
        this.state.x13 = this.state.x103 ^ this.state.x13;
        this.state.x142 = this.state.x13 ^ this.state.x142;
        this.state.x142 = this.state.x7 & this.state.x142;
        this.state.x142 = this.state.x160 ^ this.state.x142;
        this.state.x50 = this.state.x142 ^ this.state.x50;
        // x142 = x15 & x61 enters x111, which with x31, x128 and x7 updates x28. x142 is read
        // again further down before it is reloaded.
        this.state.x142 = this.state.x15 & this.state.x61;
        this.state.x111 = this.state.x142 ^ this.state.x111;
        this.state.x111 = this.state.x31 | this.state.x111;
        this.state.x111 = this.state.x128 ^ this.state.x111;
        this.state.x94 = this.state.x111 ^ this.state.x94;
        this.state.x94 = this.state.x94 & this.state.x7;
        this.state.x94 = this.state.x71 ^ this.state.x94;
        this.state.x28 = this.state.x94 ^ this.state.x28;
        // Products of x28, x6 and x36 for the x44 and x60 blocks. x94 = x36 & ~(x28 | x6), x71 =
        // x28 | x36, x111 = x28 | x6 and x13 = x6 & ~x28. x160 and x128 are both x6 & ~x28 & ~x36.
        this.state.x94 = this.state.x28 | this.state.x6;
        this.state.x94 = this.state.x36 & ~this.state.x94;
        this.state.x71 = this.state.x28 | this.state.x36;
        this.state.x111 = this.state.x28 | this.state.x6;
        this.state.x128 = this.state.x6 & ~this.state.x28;
        this.state.x160 = this.state.x128 & ~this.state.x36;
        this.state.x128 = this.state.x128 & ~this.state.x36;
        this.state.x13 = this.state.x6 & ~this.state.x28;
        // x142 becomes x15 & x61 & ~x39, and with x31 and x136 it forms x103, which joins x68
        // under ~x7. x142 is then recast as x151 ^ (x31 & ~x142) and joins x159. Finally x68 plus
        // x159 updates x54.
        this.state.x142 = this.state.x142 & ~this.state.x39;
        this.state.x103 = this.state.x142 & this.state.x31;
        this.state.x103 = this.state.x136 ^ this.state.x103;
        this.state.x68 = this.state.x103 ^ this.state.x68;
        this.state.x68 = this.state.x7 & ~this.state.x68;
        this.state.x142 = this.state.x31 & ~this.state.x142;
        this.state.x142 = this.state.x151 ^ this.state.x142;
        this.state.x159 = this.state.x142 ^ this.state.x159;
        this.state.x68 = this.state.x159 ^ this.state.x68;
        this.state.x54 = this.state.x68 ^ this.state.x54;
        // x68 = x54 & ~x0, taken after the update.
        this.state.x68 = this.state.x54 & ~this.state.x0;
        // Last read of the earlier x48 mask value: x115 = x95 ^ (x48 & ~x115) joins x107 to update
        // x19.
        this.state.x115 = this.state.x48 & ~this.state.x115;
        this.state.x115 = this.state.x95 ^ this.state.x115;
        this.state.x107 = this.state.x115 ^ this.state.x107;
        this.state.x19 = this.state.x107 ^ this.state.x19;
        // The new x19 is the selector here. Each field below mixes x19 with another word through x
        // & ~x19 or x19 | x, then gates the result by x11, x57 or x27. The incoming x134, x116 and
        // x91 are all read here before they are reloaded further down.
        this.state.x107 = this.state.x3 & ~this.state.x19;
        this.state.x107 = this.state.x134 ^ this.state.x107;
        this.state.x107 = this.state.x107 & ~this.state.x11;
        this.state.x162 = this.state.x19 | this.state.x162;
        this.state.x162 = this.state.x91 ^ this.state.x162;
        this.state.x162 = this.state.x162 ^ this.state.x11;
        this.state.x115 = this.state.x92 & ~this.state.x19;
        this.state.x115 = this.state.x116 ^ this.state.x115;
        this.state.x95 = this.state.x19 | this.state.x91;
        this.state.x95 = this.state.x3 ^ this.state.x95;
        this.state.x108 = this.state.x95 ^ this.state.x108;
        this.state.x95 = this.state.x35 & ~this.state.x19;
        this.state.x95 = this.state.x92 ^ this.state.x95;
        this.state.x95 = this.state.x95 & this.state.x11;
        this.state.x159 = this.state.x19 | this.state.x35;
        this.state.x159 = this.state.x91 ^ this.state.x159;
        this.state.x159 = this.state.x11 | this.state.x159;
        this.state.x142 = this.state.x19 | this.state.x35;
        this.state.x151 = this.state.x116 ^ this.state.x19;
        this.state.x151 = this.state.x11 & ~this.state.x151;
        this.state.x151 = this.state.x142 ^ this.state.x151;
        this.state.x151 = this.state.x57 | this.state.x151;
        this.state.x142 = this.state.x3 & ~this.state.x19;
        this.state.x142 = this.state.x11 | this.state.x142;
        // x134 ^ (x134 & ~x19) is x134 & x19, since where x19 is 0 the XOR cancels to 0. This x103
        // feeds x126, x107, x95 and x161.
        this.state.x103 = this.state.x134 & ~this.state.x19;
        this.state.x103 = this.state.x134 ^ this.state.x103;
        this.state.x126 = this.state.x103 ^ this.state.x126;
        this.state.x126 = this.state.x57 | this.state.x126;
        this.state.x107 = this.state.x103 ^ this.state.x107;
        this.state.x107 = this.state.x57 | this.state.x107;
        this.state.x95 = this.state.x103 ^ this.state.x95;
        this.state.x95 = this.state.x95 & ~this.state.x57;
        this.state.x95 = this.state.x19 ^ this.state.x95;
        this.state.x95 = this.state.x27 & ~this.state.x95;
        this.state.x161 = this.state.x103 ^ this.state.x161;
        // x151 = x27 & ~((x11 | x19) ^ x151), gated by x27 after the x57 OR above.
        this.state.x103 = this.state.x11 | this.state.x19;
        this.state.x151 = this.state.x103 ^ this.state.x151;
        this.state.x151 = this.state.x27 & ~this.state.x151;
        // x35 ^ (x11 & (x35 ^ t)), with t = x116 & ~x19, picks t where x11 is 1 (x35 ^ x35 ^ t)
        // and x35 where x11 is 0. The pick is then ORed with x57.
        this.state.x103 = this.state.x116 & ~this.state.x19;
        this.state.x103 = this.state.x35 ^ this.state.x103;
        this.state.x103 = this.state.x103 & this.state.x11;
        this.state.x103 = this.state.x35 ^ this.state.x103;
        this.state.x103 = this.state.x57 | this.state.x103;
        // x136 = x19 | x91 has to read x91 before x91 is reloaded a few lines down.
        this.state.x136 = this.state.x19 | this.state.x91;
        // x134 is reloaded only now, after its earlier reads, as x92 ^ (x134 & ~x19). It then
        // passes through x75, masked by ~x57.
        this.state.x134 = this.state.x134 & ~this.state.x19;
        this.state.x134 = this.state.x92 ^ this.state.x134;
        this.state.x75 = this.state.x134 ^ this.state.x75;
        this.state.x75 = this.state.x75 & ~this.state.x57;
        this.state.x75 = this.state.x162 ^ this.state.x75;
        // x162 = x136 ^ (x11 & (x3 ^ (x125 & ~x19))) joins x126.
        this.state.x162 = this.state.x125 & ~this.state.x19;
        this.state.x162 = this.state.x3 ^ this.state.x162;
        this.state.x162 = this.state.x162 & this.state.x11;
        this.state.x162 = this.state.x136 ^ this.state.x162;
        this.state.x126 = this.state.x162 ^ this.state.x126;
        // x116 and x91 are reloaded last. Then x91, x103 and x151 chain into x42, and x142, x107
        // and x95 chain into x38.
        this.state.x116 = this.state.x116 & ~this.state.x19;
        this.state.x116 = this.state.x91 ^ this.state.x116;
        this.state.x91 = this.state.x11 & ~this.state.x116;
        this.state.x91 = this.state.x115 ^ this.state.x91;
        this.state.x103 = this.state.x91 ^ this.state.x103;
        this.state.x151 = this.state.x103 ^ this.state.x151;
        this.state.x42 = this.state.x151 ^ this.state.x42;
        this.state.x142 = this.state.x116 ^ this.state.x142;
        this.state.x107 = this.state.x142 ^ this.state.x107;
        this.state.x95 = this.state.x107 ^ this.state.x95;
        this.state.x38 = this.state.x95 ^ this.state.x38;
        // x163 = x125 ^ (x19 | x163) joins x159 under ~x57 together with x161. The result is gated
        // by ~x27 and XORed with x126 to update x24.
        this.state.x163 = this.state.x19 | this.state.x163;
        this.state.x163 = this.state.x125 ^ this.state.x163;
        this.state.x159 = this.state.x163 ^ this.state.x159;
        this.state.x159 = this.state.x159 & ~this.state.x57;
        this.state.x159 = this.state.x161 ^ this.state.x159;
        this.state.x159 = this.state.x27 & ~this.state.x159;
        this.state.x159 = this.state.x126 ^ this.state.x159;
        this.state.x24 = this.state.x159 ^ this.state.x24;
        // x24 now drives a block with x2, x135, x149, x32 and x0. x93, the x135 | x2 copy, becomes
        // (x135 | x2) ^ (x2 | x24), and x158 becomes x32 & ~(x93 ^ x158). x159 ends as x149 | x135
        // | x2 | x24.
        this.state.x159 = this.state.x2 | this.state.x24;
        this.state.x93 = this.state.x159 ^ this.state.x93;
        this.state.x158 = this.state.x93 ^ this.state.x158;
        this.state.x158 = this.state.x32 & ~this.state.x158;
        this.state.x159 = this.state.x135 | this.state.x159;
        this.state.x159 = this.state.x149 | this.state.x159;
        // x89 still holds x16 | x32, so x89 = x32 ^ (x24 & (x16 | x32)).
        this.state.x89 = this.state.x24 & this.state.x89;
        this.state.x89 = this.state.x32 ^ this.state.x89;
        // Products of x24 with x2, x135 and x149: x125 = x2 ^ x24, x142 = x125 ^ x135 and x116 =
        // x125 & ~x135. x107 is x2 ^ (x125 & ~x135), and x95 is x149 | x125.
        this.state.x126 = this.state.x135 | this.state.x24;
        this.state.x161 = this.state.x24 & this.state.x120;
        this.state.x125 = this.state.x2 ^ this.state.x24;
        this.state.x95 = this.state.x149 | this.state.x125;
        this.state.x107 = this.state.x125 & ~this.state.x135;
        this.state.x107 = this.state.x2 ^ this.state.x107;
        this.state.x142 = this.state.x125 ^ this.state.x135;
        this.state.x116 = this.state.x125 & ~this.state.x135;
        this.state.x151 = this.state.x24 & this.state.x32;
        this.state.x151 = this.state.x0 | this.state.x151;
        this.state.x151 = this.state.x89 ^ this.state.x151;
        // x89 = x2 & ~x24 feeds x103, x159 and x91 and is read back into itself. The x89 chain
        // ends as x103 ^ (x32 & (x93 ^ (x89 & ~x149))).
        this.state.x89 = this.state.x2 & ~this.state.x24;
        this.state.x103 = this.state.x89 & ~this.state.x135;
        this.state.x103 = this.state.x103 & ~this.state.x149;
        this.state.x159 = this.state.x89 ^ this.state.x159;
        this.state.x159 = this.state.x32 & ~this.state.x159;
        this.state.x91 = this.state.x89 | this.state.x24;
        this.state.x115 = this.state.x91 ^ this.state.x135;
        this.state.x103 = this.state.x115 ^ this.state.x103;
        this.state.x89 = this.state.x89 & ~this.state.x149;
        this.state.x89 = this.state.x93 ^ this.state.x89;
        this.state.x89 = this.state.x32 & this.state.x89;
        this.state.x89 = this.state.x103 ^ this.state.x89;
        // x103 = x24 & x2 seeds x93 and x115. x103 ^ (x103 & ~x135) is x103 & x135, so x115 first
        // becomes x24 & x2 & x135.
        this.state.x103 = this.state.x24 & this.state.x2;
        this.state.x93 = this.state.x103 & ~this.state.x149;
        this.state.x93 = this.state.x107 ^ this.state.x93;
        this.state.x93 = this.state.x32 & ~this.state.x93;
        this.state.x115 = this.state.x103 & ~this.state.x135;
        this.state.x115 = this.state.x103 ^ this.state.x115;
        this.state.x95 = this.state.x115 ^ this.state.x95;
        this.state.x95 = this.state.x32 & ~this.state.x95;
        this.state.x115 = this.state.x115 & ~this.state.x149;
        this.state.x115 = this.state.x126 ^ this.state.x115;
        this.state.x93 = this.state.x115 ^ this.state.x93;
        this.state.x103 = this.state.x149 | this.state.x103;
        this.state.x103 = this.state.x142 ^ this.state.x103;
        this.state.x159 = this.state.x103 ^ this.state.x159;
        // x164 still holds x16 ^ x32, so x103 = x16 ^ x32 ^ x24. x142 and x150 read it near the
        // end of this block.
        this.state.x103 = this.state.x164 ^ this.state.x24;
        // x142 = x150 ^ (x24 & ~x120), with x150 = x32 & x16 and x120 = x16 & ~x32. x157 gains x24
        // & x150.
        this.state.x142 = this.state.x24 & ~this.state.x120;
        this.state.x142 = this.state.x150 ^ this.state.x142;
        this.state.x115 = this.state.x24 & this.state.x150;
        this.state.x157 = this.state.x115 ^ this.state.x157;
        this.state.x115 = this.state.x24 & ~this.state.x135;
        // x140, the x135 | x2 copy, becomes x24 ^ (x135 | x2). x126 = x107 ^ (x149 & ~x140) then
        // joins x95.
        this.state.x140 = this.state.x24 ^ this.state.x140;
        this.state.x126 = this.state.x149 & ~this.state.x140;
        this.state.x126 = this.state.x107 ^ this.state.x126;
        this.state.x95 = this.state.x126 ^ this.state.x95;
        // x164 ^ (x24 & ~x164) is x164 | x24, so x126 = x24 | (x16 ^ x32).
        this.state.x126 = this.state.x24 & ~this.state.x164;
        this.state.x126 = this.state.x164 ^ this.state.x126;
        this.state.x113 = this.state.x24 & ~this.state.x113;
        this.state.x113 = this.state.x120 ^ this.state.x113;
        // x24 & ~(x24 & ~x2) is x24 & x2, so x162 ends as that product.
        this.state.x107 = this.state.x24 & ~this.state.x2;
        this.state.x162 = this.state.x24 & ~this.state.x107;
        this.state.x136 = this.state.x135 | this.state.x162;
        this.state.x136 = this.state.x125 ^ this.state.x136;
        this.state.x136 = this.state.x136 & ~this.state.x149;
        this.state.x136 = this.state.x140 ^ this.state.x136;
        this.state.x158 = this.state.x136 ^ this.state.x158;
        this.state.x116 = this.state.x162 ^ this.state.x116;
        this.state.x115 = this.state.x162 ^ this.state.x115;
        // x107 ^ (x107 & ~x135) is x107 & x135, so x162 = x24 & ~x2 & x135. x136, x140 and x107
        // then combine these with x149 and x32, and x107 ends XORed with x32.
        this.state.x162 = this.state.x107 & ~this.state.x135;
        this.state.x162 = this.state.x107 ^ this.state.x162;
        this.state.x136 = this.state.x32 & ~this.state.x162;
        this.state.x140 = this.state.x135 | this.state.x107;
        this.state.x140 = this.state.x107 ^ this.state.x140;
        this.state.x140 = this.state.x149 & ~this.state.x140;
        this.state.x140 = this.state.x125 ^ this.state.x140;
        this.state.x136 = this.state.x140 ^ this.state.x136;
        this.state.x140 = this.state.x149 | this.state.x107;
        this.state.x140 = this.state.x115 ^ this.state.x140;
        this.state.x140 = this.state.x32 & this.state.x140;
        this.state.x140 = this.state.x162 ^ this.state.x140;
        this.state.x107 = this.state.x135 | this.state.x107;
        this.state.x107 = this.state.x91 ^ this.state.x107;
        this.state.x107 = this.state.x149 | this.state.x107;
        this.state.x107 = this.state.x116 ^ this.state.x107;
        this.state.x107 = this.state.x107 ^ this.state.x32;
        // From here x0 gates each term, mostly by OR before an XOR and x150 by AND. x91, x116,
        // x113, x79, x164, x161, x142, x120 and x150 are rebuilt from x24, x32, x16 and the
        // products above, to be combined under x8 later.
        this.state.x116 = this.state.x24 & ~this.state.x76;
        this.state.x116 = this.state.x79 ^ this.state.x116;
        this.state.x91 = this.state.x0 | this.state.x116;
        this.state.x91 = this.state.x113 ^ this.state.x91;
        this.state.x116 = this.state.x0 | this.state.x116;
        this.state.x116 = this.state.x76 ^ this.state.x116;
        this.state.x113 = this.state.x24 & ~this.state.x32;
        this.state.x113 = this.state.x120 ^ this.state.x113;
        this.state.x113 = this.state.x0 | this.state.x113;
        this.state.x113 = this.state.x142 ^ this.state.x113;
        this.state.x79 = this.state.x24 & ~this.state.x79;
        this.state.x79 = this.state.x164 ^ this.state.x79;
        this.state.x79 = this.state.x0 | this.state.x79;
        this.state.x79 = this.state.x161 ^ this.state.x79;
        // x32 ^ (x24 & ~x32) is x24 | x32. So x164 = x24 ^ ((x24 | x32) & ~x0), and x161 = x0 |
        // x24 | x32 before it absorbs x76.
        this.state.x161 = this.state.x24 & ~this.state.x32;
        this.state.x161 = this.state.x32 ^ this.state.x161;
        this.state.x164 = this.state.x161 & ~this.state.x0;
        this.state.x164 = this.state.x24 ^ this.state.x164;
        this.state.x161 = this.state.x0 | this.state.x161;
        // x76 still holds x32 & ~x16, so x76 = x32 ^ (x24 & x76).
        this.state.x76 = this.state.x24 & this.state.x76;
        this.state.x76 = this.state.x32 ^ this.state.x76;
        this.state.x161 = this.state.x76 ^ this.state.x161;
        this.state.x142 = this.state.x0 | this.state.x76;
        this.state.x142 = this.state.x103 ^ this.state.x142;
        this.state.x120 = this.state.x24 & ~this.state.x32;
        this.state.x120 = this.state.x0 | this.state.x120;
        this.state.x120 = this.state.x126 ^ this.state.x120;
        this.state.x150 = this.state.x24 & this.state.x150;
        this.state.x150 = this.state.x16 ^ this.state.x150;
        this.state.x150 = this.state.x0 & this.state.x150;
        this.state.x150 = this.state.x103 ^ this.state.x150;
        // x87 = x75 ^ (x27 & (x108 ^ (x57 | (x163 ^ x87)))) updates x44, which drives the next
        // block together with x6, x28 and x36.
        this.state.x87 = this.state.x163 ^ this.state.x87;
        this.state.x87 = this.state.x57 | this.state.x87;
        this.state.x87 = this.state.x108 ^ this.state.x87;
        this.state.x87 = this.state.x87 & this.state.x27;
        this.state.x87 = this.state.x75 ^ this.state.x87;
        this.state.x44 = this.state.x87 ^ this.state.x44;
        // t ^ (t & ~x28) is t & x28, so x108 = x6 & ~x44 & x28 & ~x36. x163 and x75 are both set
        // to the same word masked by ~x36, as two copies for separate chains.
        this.state.x87 = this.state.x44 & ~this.state.x6;
        this.state.x75 = this.state.x6 & ~this.state.x44;
        this.state.x108 = this.state.x75 & ~this.state.x28;
        this.state.x108 = this.state.x75 ^ this.state.x108;
        this.state.x108 = this.state.x108 & ~this.state.x36;
        this.state.x75 = this.state.x75 & ~this.state.x28;
        this.state.x75 = this.state.x87 ^ this.state.x75;
        this.state.x163 = this.state.x75 & ~this.state.x36;
        this.state.x75 = this.state.x75 & ~this.state.x36;
        // x162 = x44 & x6, and x115 = x6 & ~x162, which is x6 & ~x44. x115 feeds x71, x125, x111
        // and x92.
        this.state.x103 = this.state.x44 ^ this.state.x6;
        this.state.x126 = this.state.x103 & ~this.state.x28;
        this.state.x162 = this.state.x44 & this.state.x6;
        this.state.x115 = this.state.x6 & ~this.state.x162;
        this.state.x71 = this.state.x115 ^ this.state.x71;
        this.state.x125 = this.state.x28 | this.state.x115;
        this.state.x125 = this.state.x87 ^ this.state.x125;
        this.state.x125 = this.state.x125 ^ this.state.x36;
        this.state.x111 = this.state.x115 ^ this.state.x111;
        this.state.x134 = this.state.x111 & ~this.state.x36;
        this.state.x75 = this.state.x111 ^ this.state.x75;
        this.state.x13 = this.state.x162 ^ this.state.x13;
        this.state.x160 = this.state.x13 ^ this.state.x160;
        this.state.x92 = this.state.x162 & ~this.state.x28;
        this.state.x92 = this.state.x92 & ~this.state.x36;
        this.state.x92 = this.state.x115 ^ this.state.x92;
        this.state.x115 = this.state.x28 | this.state.x162;
        // x67 = x6 | x44. x123 = ((x28 | x67) ^ x67) ^ x36, where the first XOR leaves x28 & ~x67.
        this.state.x67 = this.state.x6 | this.state.x44;
        this.state.x114 = this.state.x67 & ~this.state.x28;
        this.state.x123 = this.state.x28 | this.state.x67;
        this.state.x123 = this.state.x67 ^ this.state.x123;
        this.state.x123 = this.state.x123 ^ this.state.x36;
        // x59 = x87 ^ (x28 | x67) joins x72, which still holds x6 | x36 from earlier. x59 is then
        // reloaded for the x60 block.
        this.state.x59 = this.state.x28 | this.state.x67;
        this.state.x59 = this.state.x87 ^ this.state.x59;
        this.state.x72 = this.state.x59 ^ this.state.x72;
        this.state.x59 = this.state.x67 & ~this.state.x28;
        this.state.x59 = this.state.x162 ^ this.state.x59;
        this.state.x59 = this.state.x59 & ~this.state.x36;
        // x87 = (x6 | x44) & ~x6, which is x44 & ~x6. It seeds x163, x126, x111 and x114, and
        // through x126 it also reaches x128.
        this.state.x87 = this.state.x67 & ~this.state.x6;
        this.state.x163 = this.state.x87 ^ this.state.x163;
        this.state.x126 = this.state.x87 ^ this.state.x126;
        this.state.x128 = this.state.x126 ^ this.state.x128;
        this.state.x126 = this.state.x36 & ~this.state.x126;
        this.state.x126 = this.state.x111 ^ this.state.x126;
        this.state.x111 = this.state.x28 | this.state.x87;
        this.state.x111 = this.state.x162 ^ this.state.x111;
        this.state.x134 = this.state.x111 ^ this.state.x134;
        this.state.x114 = this.state.x87 ^ this.state.x114;
        this.state.x114 = this.state.x36 | this.state.x114;
        this.state.x114 = this.state.x13 ^ this.state.x114;
        this.state.x67 = this.state.x28 | this.state.x67;
        this.state.x67 = this.state.x103 ^ this.state.x67;
        this.state.x59 = this.state.x67 ^ this.state.x59;
        // x48 is reloaded only now, after the last reads of its earlier value: x48 = x69 ^ (x78 &
        // x48). Then x86 = x131 ^ (x48 | x86) updates x1.
        this.state.x48 = this.state.x78 & this.state.x48;
        this.state.x48 = this.state.x69 ^ this.state.x48;
        this.state.x86 = this.state.x48 | this.state.x86;
        this.state.x86 = this.state.x131 ^ this.state.x86;
        this.state.x1 = this.state.x86 ^ this.state.x1;
        // x17 & ~(x17 & x1) is x17 & ~x1, so x131 = x33 & (x25 | (x17 & ~x1)).
        this.state.x86 = this.state.x17 & this.state.x1;
        this.state.x131 = this.state.x17 & ~this.state.x86;
        this.state.x131 = this.state.x25 | this.state.x131;
        this.state.x131 = this.state.x33 & this.state.x131;
        // x73 still holds x25 | x17 from far above. x133 = x63 | ((x33 & ~(x86 ^ x73)) ^ x133).
        this.state.x73 = this.state.x86 ^ this.state.x73;
        this.state.x73 = this.state.x33 & ~this.state.x73;
        this.state.x133 = this.state.x73 ^ this.state.x133;
        this.state.x133 = this.state.x63 | this.state.x133;
        // x86 ^ (x86 & ~x25) is x86 & x25, that is x17 & x1 & x25. x86 and x73 then split it by
        // x33; x86 is written first, reading x73, and x73 then reads its own value.
        this.state.x73 = this.state.x86 & ~this.state.x25;
        this.state.x73 = this.state.x86 ^ this.state.x73;
        this.state.x86 = this.state.x33 & this.state.x73;
        this.state.x73 = this.state.x33 & ~this.state.x73;
        // x48 = x1 ^ x17. (x25 | x48) ^ x48 is x25 & ~x48, so x78 = x33 & ~(x25 & ~x48). x67 = x48
        // ^ (x48 & ~x25), which is x48 & x25.
        this.state.x48 = this.state.x1 ^ this.state.x17;
        this.state.x69 = this.state.x25 | this.state.x48;
        this.state.x78 = this.state.x25 | this.state.x48;
        this.state.x78 = this.state.x48 ^ this.state.x78;
        this.state.x78 = this.state.x33 & ~this.state.x78;
        this.state.x67 = this.state.x48 & ~this.state.x25;
        this.state.x67 = this.state.x48 ^ this.state.x67;
        this.state.x86 = this.state.x67 ^ this.state.x86;
        this.state.x131 = this.state.x67 ^ this.state.x131;
        // x85, still x17 & ~x25 from far above, absorbs x48. x78 ends as x63 | (x131 ^ (x9 | (x85
        // ^ x78))). x85 is then split by x33 into x131 and x85.
        this.state.x85 = this.state.x48 ^ this.state.x85;
        this.state.x78 = this.state.x85 ^ this.state.x78;
        this.state.x78 = this.state.x9 | this.state.x78;
        this.state.x78 = this.state.x131 ^ this.state.x78;
        this.state.x78 = this.state.x63 | this.state.x78;
        this.state.x131 = this.state.x33 & this.state.x85;
        this.state.x85 = this.state.x85 & ~this.state.x33;
        // x48 = x1 ^ (x25 | (x1 ^ x17)) feeds x103. x67 becomes (x1 & ~x17) ^ x25 and joins x85.
        this.state.x48 = this.state.x25 | this.state.x48;
        this.state.x48 = this.state.x1 ^ this.state.x48;
        this.state.x67 = this.state.x1 & ~this.state.x17;
        this.state.x67 = this.state.x67 ^ this.state.x25;
        this.state.x85 = this.state.x67 ^ this.state.x85;
        this.state.x103 = this.state.x25 | this.state.x1;
        this.state.x103 = this.state.x33 & ~this.state.x103;
        this.state.x103 = this.state.x48 ^ this.state.x103;
        this.state.x103 = this.state.x103 & ~this.state.x9;
        // x48 = x1 | x17, and (x1 | x17) & ~x17 is x1 & ~x17. x131 ends as x63 & (x86 ^ (x9 | (x48
        // ^ x131))).
        this.state.x48 = this.state.x1 | this.state.x17;
        this.state.x13 = this.state.x33 & this.state.x48;
        this.state.x13 = this.state.x67 ^ this.state.x13;
        this.state.x103 = this.state.x13 ^ this.state.x103;
        this.state.x48 = this.state.x48 & ~this.state.x17;
        this.state.x131 = this.state.x48 ^ this.state.x131;
        this.state.x131 = this.state.x9 | this.state.x131;
        this.state.x131 = this.state.x86 ^ this.state.x131;
        this.state.x131 = this.state.x63 & this.state.x131;
        // x65 = x97 ^ (x1 | x65) updates x60, which selects the next block together with x22, x52
        // and x38.
        this.state.x65 = this.state.x1 | this.state.x65;
        this.state.x65 = this.state.x97 ^ this.state.x65;
        this.state.x60 = this.state.x65 ^ this.state.x60;
        this.state.x65 = this.state.x38 | this.state.x60;
        // x128, x71, x94, x115, x92, x59, x72 and x160 each take x60 by AND or AND-NOT with a term
        // from the x44 block. Most are then gated by x52 through OR or AND-NOT. Together they
        // update x3, x23 and x5.
        this.state.x128 = this.state.x60 & ~this.state.x128;
        this.state.x128 = this.state.x75 ^ this.state.x128;
        this.state.x71 = this.state.x60 & this.state.x71;
        this.state.x71 = this.state.x108 ^ this.state.x71;
        this.state.x71 = this.state.x71 | this.state.x52;
        this.state.x108 = this.state.x60 & ~this.state.x22;
        this.state.x75 = this.state.x22 | this.state.x108;
        this.state.x94 = this.state.x60 & ~this.state.x94;
        this.state.x94 = this.state.x134 ^ this.state.x94;
        this.state.x115 = this.state.x60 & ~this.state.x115;
        this.state.x115 = this.state.x163 ^ this.state.x115;
        this.state.x115 = this.state.x52 | this.state.x115;
        this.state.x163 = this.state.x22 | this.state.x60;
        this.state.x92 = this.state.x60 & this.state.x92;
        this.state.x92 = this.state.x125 ^ this.state.x92;
        this.state.x71 = this.state.x92 ^ this.state.x71;
        this.state.x3 = this.state.x71 ^ this.state.x3;
        this.state.x59 = this.state.x60 & ~this.state.x59;
        this.state.x59 = this.state.x126 ^ this.state.x59;
        this.state.x115 = this.state.x59 ^ this.state.x115;
        // x115 also absorbs x17. It then serves as a mask for x158 and for the x134 products near
        // the end.
        this.state.x115 = this.state.x115 ^ this.state.x17;
        // x59, x126, x71 and x92 are reloaded as products of x60, x22 and x38. Since x126 = x22 &
        // ~x60, x92 = x22 & ~(x22 & ~x60), which is x22 & x60.
        this.state.x59 = this.state.x60 & this.state.x22;
        this.state.x126 = this.state.x22 & ~this.state.x60;
        this.state.x71 = this.state.x38 & ~this.state.x126;
        this.state.x92 = this.state.x22 & ~this.state.x126;
        this.state.x72 = this.state.x60 & this.state.x72;
        this.state.x72 = this.state.x123 ^ this.state.x72;
        this.state.x72 = this.state.x52 | this.state.x72;
        this.state.x72 = this.state.x94 ^ this.state.x72;
        this.state.x23 = this.state.x72 ^ this.state.x23;
        this.state.x160 = this.state.x60 & this.state.x160;
        this.state.x160 = this.state.x114 ^ this.state.x160;
        this.state.x160 = this.state.x160 & ~this.state.x52;
        this.state.x160 = this.state.x128 ^ this.state.x160;
        this.state.x5 = this.state.x160 ^ this.state.x5;
        // x160 is reloaded as x60 ^ x22 only after its x5 update above.
        this.state.x160 = this.state.x60 ^ this.state.x22;
        // x127 = x80 ^ (x1 | x127) updates x10, which the x105-gated steps later read as a mask.
        this.state.x127 = this.state.x1 | this.state.x127;
        this.state.x127 = this.state.x80 ^ this.state.x127;
        this.state.x10 = this.state.x127 ^ this.state.x10;
        // x127 = x17 ^ (x1 & ~x25) joins x73. x127 is then reloaded as x1 ^ (x25 | x1), which is
        // x25 & ~x1, and x80 becomes x9 | (x69 ^ (x33 & ~x127)).
        this.state.x127 = this.state.x1 & ~this.state.x25;
        this.state.x127 = this.state.x17 ^ this.state.x127;
        this.state.x73 = this.state.x127 ^ this.state.x73;
        this.state.x127 = this.state.x25 | this.state.x1;
        this.state.x127 = this.state.x1 ^ this.state.x127;
        this.state.x80 = this.state.x33 & ~this.state.x127;
        this.state.x80 = this.state.x69 ^ this.state.x80;
        this.state.x80 = this.state.x9 | this.state.x80;
        // x137 = x152 ^ (x1 | x137) updates x8, the selector for the next block.
        this.state.x137 = this.state.x1 | this.state.x137;
        this.state.x137 = this.state.x152 ^ this.state.x137;
        this.state.x8 = this.state.x137 ^ this.state.x8;
        // Each term built under x0 is taken with x8 by AND or AND-NOT, some also with x62, and
        // then paired. x161 and x76 update x41, x164 and x157 update x27, x164 and x151 update
        // x31, and x110 and x120 update x84.
        this.state.x151 = this.state.x8 & this.state.x151;
        this.state.x151 = this.state.x116 ^ this.state.x151;
        this.state.x151 = this.state.x62 & this.state.x151;
        this.state.x157 = this.state.x8 & this.state.x157;
        this.state.x157 = this.state.x79 ^ this.state.x157;
        this.state.x157 = this.state.x157 | this.state.x62;
        this.state.x76 = this.state.x8 & this.state.x76;
        this.state.x76 = this.state.x139 ^ this.state.x76;
        this.state.x76 = this.state.x62 | this.state.x76;
        this.state.x120 = this.state.x8 & this.state.x120;
        this.state.x120 = this.state.x91 ^ this.state.x120;
        this.state.x120 = this.state.x120 & ~this.state.x62;
        this.state.x161 = this.state.x8 & this.state.x161;
        this.state.x161 = this.state.x113 ^ this.state.x161;
        this.state.x76 = this.state.x161 ^ this.state.x76;
        this.state.x41 = this.state.x76 ^ this.state.x41;
        this.state.x164 = this.state.x8 & ~this.state.x164;
        this.state.x164 = this.state.x142 ^ this.state.x164;
        this.state.x157 = this.state.x164 ^ this.state.x157;
        this.state.x27 = this.state.x157 ^ this.state.x27;
        // x5 ^ (x5 & ~x27) is x5 & x27. x142, x76 and x161 are the OR, XOR and AND-NOT of x5 and
        // x27.
        this.state.x157 = this.state.x5 & ~this.state.x27;
        this.state.x157 = this.state.x5 ^ this.state.x157;
        this.state.x142 = this.state.x27 | this.state.x5;
        this.state.x76 = this.state.x5 ^ this.state.x27;
        this.state.x161 = this.state.x5 & ~this.state.x27;
        this.state.x151 = this.state.x164 ^ this.state.x151;
        this.state.x31 = this.state.x151 ^ this.state.x31;
        this.state.x110 = this.state.x8 & this.state.x110;
        this.state.x110 = this.state.x150 ^ this.state.x110;
        this.state.x120 = this.state.x110 ^ this.state.x120;
        this.state.x84 = this.state.x120 ^ this.state.x84;
        // With the new x84, x120 = x5 | x84 and x110 = x5 & ~x84.
        this.state.x120 = this.state.x5 | this.state.x84;
        this.state.x110 = this.state.x5 & ~this.state.x84;
        // x64 = x145 ^ (x64 & ~x1) updates x58, and products of x58, x34, x42 and x50 follow. x58
        // | (x34 & ~x58) is x58 | x34, the same as x113. x58 & ~(x58 & ~x34) is x58 & x34.
        this.state.x64 = this.state.x64 & ~this.state.x1;
        this.state.x64 = this.state.x145 ^ this.state.x64;
        this.state.x58 = this.state.x64 ^ this.state.x58;
        this.state.x64 = this.state.x42 & this.state.x58;
        this.state.x145 = this.state.x34 ^ this.state.x58;
        this.state.x150 = this.state.x42 & this.state.x145;
        this.state.x151 = this.state.x34 & ~this.state.x58;
        this.state.x164 = this.state.x58 | this.state.x151;
        this.state.x113 = this.state.x34 | this.state.x58;
        this.state.x91 = this.state.x58 & ~this.state.x34;
        this.state.x139 = this.state.x58 & ~this.state.x91;
        this.state.x79 = this.state.x50 & ~this.state.x91;
        // x116 = x1 & ~x25 feeds x137, which joins x133 to update x40. x40 then gates x140, x89,
        // x95 and x93 in turn.
        this.state.x116 = this.state.x1 & ~this.state.x25;
        this.state.x137 = this.state.x116 & ~this.state.x33;
        this.state.x137 = this.state.x9 | this.state.x137;
        this.state.x137 = this.state.x85 ^ this.state.x137;
        this.state.x133 = this.state.x137 ^ this.state.x133;
        this.state.x40 = this.state.x133 ^ this.state.x40;
        // x140 = x136 ^ (x40 & ~x140) updates x15, and products of x15 with x23 and x31 follow.
        this.state.x140 = this.state.x40 & ~this.state.x140;
        this.state.x140 = this.state.x136 ^ this.state.x140;
        this.state.x15 = this.state.x140 ^ this.state.x15;
        this.state.x140 = this.state.x15 & ~this.state.x23;
        this.state.x136 = this.state.x31 | this.state.x15;
        this.state.x133 = this.state.x15 & this.state.x23;
        // x89 = x1 ^ x158 ^ (x40 & ~x89), and then x158 = x89 & x115. x95 goes into x37 and x93
        // into x19, each followed by products with x5 or x27.
        this.state.x89 = this.state.x40 & ~this.state.x89;
        this.state.x89 = this.state.x158 ^ this.state.x89;
        this.state.x89 = this.state.x89 ^ this.state.x1;
        this.state.x158 = this.state.x89 & this.state.x115;
        this.state.x95 = this.state.x40 & ~this.state.x95;
        this.state.x95 = this.state.x107 ^ this.state.x95;
        this.state.x37 = this.state.x95 ^ this.state.x37;
        this.state.x95 = this.state.x37 & ~this.state.x5;
        this.state.x107 = this.state.x5 | this.state.x37;
        this.state.x93 = this.state.x40 & this.state.x93;
        this.state.x93 = this.state.x159 ^ this.state.x93;
        this.state.x19 = this.state.x93 ^ this.state.x19;
        this.state.x93 = this.state.x19 & ~this.state.x27;
        this.state.x159 = this.state.x27 | this.state.x19;
        // x116, still x1 & ~x25, becomes x73 ^ (x9 | (x127 ^ (x33 & x116))). It joins x131 to
        // update x26.
        this.state.x116 = this.state.x33 & this.state.x116;
        this.state.x116 = this.state.x127 ^ this.state.x116;
        this.state.x116 = this.state.x9 | this.state.x116;
        this.state.x116 = this.state.x73 ^ this.state.x116;
        this.state.x131 = this.state.x116 ^ this.state.x131;
        this.state.x26 = this.state.x131 ^ this.state.x26;
        // x26 now drives a block with x34, x58, x42, x50, x4, x135, x2, x105 and x10. x131 reads
        // x113 (x34 | x58) before x113 absorbs x26.
        this.state.x131 = this.state.x26 & ~this.state.x113;
        this.state.x131 = this.state.x42 & this.state.x131;
        this.state.x73 = this.state.x26 & ~this.state.x58;
        this.state.x73 = this.state.x42 | this.state.x73;
        this.state.x113 = this.state.x113 ^ this.state.x26;
        this.state.x131 = this.state.x113 ^ this.state.x131;
        this.state.x127 = this.state.x26 & this.state.x34;
        this.state.x127 = this.state.x58 ^ this.state.x127;
        this.state.x127 = this.state.x42 & this.state.x127;
        this.state.x137 = this.state.x26 & ~this.state.x91;
        this.state.x137 = this.state.x151 ^ this.state.x137;
        this.state.x85 = this.state.x42 & this.state.x137;
        this.state.x85 = this.state.x139 ^ this.state.x85;
        this.state.x152 = this.state.x26 & this.state.x164;
        this.state.x152 = this.state.x34 ^ this.state.x152;
        this.state.x64 = this.state.x152 ^ this.state.x64;
        this.state.x64 = this.state.x50 & this.state.x64;
        // x135 | x26 ORed with x2 is copied into x69 and into x152. x152 then XORs in x26, giving
        // (x135 | x2) & ~x26.
        this.state.x152 = this.state.x135 | this.state.x26;
        this.state.x69 = this.state.x2 | this.state.x152;
        this.state.x152 = this.state.x2 | this.state.x152;
        this.state.x152 = this.state.x26 ^ this.state.x152;
        this.state.x128 = this.state.x26 & ~this.state.x34;
        this.state.x128 = this.state.x145 ^ this.state.x128;
        this.state.x114 = this.state.x42 & this.state.x128;
        this.state.x128 = this.state.x128 & ~this.state.x42;
        this.state.x72 = this.state.x26 & ~this.state.x139;
        this.state.x72 = this.state.x58 ^ this.state.x72;
        // x94 = x26 & x135. x125 = x94 & ~x2, and x134 = x105 | (x94 ^ ((x94 ^ x2) | x34)).
        this.state.x94 = this.state.x26 & this.state.x135;
        this.state.x123 = this.state.x94 & ~this.state.x34;
        this.state.x123 = this.state.x118 ^ this.state.x123;
        this.state.x123 = this.state.x123 & ~this.state.x105;
        this.state.x125 = this.state.x94 & ~this.state.x2;
        this.state.x134 = this.state.x94 ^ this.state.x2;
        this.state.x134 = this.state.x134 | this.state.x34;
        this.state.x134 = this.state.x94 ^ this.state.x134;
        this.state.x134 = this.state.x105 | this.state.x134;
        this.state.x97 = this.state.x26 & ~this.state.x91;
        this.state.x97 = this.state.x91 ^ this.state.x97;
        this.state.x97 = this.state.x97 & ~this.state.x42;
        this.state.x97 = this.state.x137 ^ this.state.x97;
        this.state.x79 = this.state.x97 ^ this.state.x79;
        // x97 = x135 ^ x26 joins x69. x137 and x69 then split it by x34: x137 takes the AND and
        // ORs it with x105, and x69 takes the AND-NOT.
        this.state.x97 = this.state.x135 ^ this.state.x26;
        this.state.x69 = this.state.x97 ^ this.state.x69;
        this.state.x137 = this.state.x34 & this.state.x69;
        this.state.x137 = this.state.x105 | this.state.x137;
        this.state.x69 = this.state.x34 & ~this.state.x69;
        this.state.x86 = this.state.x2 | this.state.x97;
        this.state.x48 = this.state.x86 | this.state.x34;
        this.state.x48 = this.state.x152 ^ this.state.x48;
        this.state.x134 = this.state.x48 ^ this.state.x134;
        this.state.x134 = this.state.x10 & this.state.x134;
        this.state.x86 = this.state.x86 & ~this.state.x34;
        // x48 = x26 & ~x135 joins x96, which is then masked by ~x105, and x152 is reloaded as x48
        // ^ x2. x26 & ~x48 is x26 & x135, so x48 then becomes x97 ^ (x34 & ~(x94 ^ (x2 | (x26 &
        // x135)))).
        this.state.x48 = this.state.x26 & ~this.state.x135;
        this.state.x96 = this.state.x48 ^ this.state.x96;
        this.state.x96 = this.state.x96 & ~this.state.x105;
        this.state.x152 = this.state.x48 ^ this.state.x2;
        this.state.x48 = this.state.x26 & ~this.state.x48;
        this.state.x48 = this.state.x2 | this.state.x48;
        this.state.x48 = this.state.x94 ^ this.state.x48;
        this.state.x48 = this.state.x34 & ~this.state.x48;
        this.state.x48 = this.state.x97 ^ this.state.x48;
        // x91 ^ (x26 & x91) is x91 & ~x26. With x91 = x58 & ~x34, this is x58 & ~x34 & ~x26, which
        // flows through x42 and x113 into x64.
        this.state.x13 = this.state.x26 & this.state.x91;
        this.state.x13 = this.state.x91 ^ this.state.x13;
        this.state.x13 = this.state.x42 & ~this.state.x13;
        this.state.x13 = this.state.x113 ^ this.state.x13;
        this.state.x64 = this.state.x13 ^ this.state.x64;
        this.state.x13 = this.state.x26 & ~this.state.x34;
        this.state.x13 = this.state.x58 ^ this.state.x13;
        this.state.x128 = this.state.x13 ^ this.state.x128;
        this.state.x128 = this.state.x50 & ~this.state.x128;
        this.state.x113 = this.state.x42 & ~this.state.x13;
        this.state.x113 = this.state.x72 ^ this.state.x113;
        this.state.x113 = this.state.x50 & this.state.x113;
        // x145 ^ (x26 & ~x145) is x145 | x26, that is (x34 ^ x58) | x26. x150 (x42 & x145) takes
        // this, is masked by ~x50, XORed with x85 and ORed with x4. With the x113 and x85 terms it
        // then updates x7.
        this.state.x72 = this.state.x26 & ~this.state.x145;
        this.state.x72 = this.state.x145 ^ this.state.x72;
        this.state.x150 = this.state.x72 ^ this.state.x150;
        this.state.x150 = this.state.x50 & ~this.state.x150;
        this.state.x150 = this.state.x85 ^ this.state.x150;
        this.state.x150 = this.state.x4 | this.state.x150;
        this.state.x72 = this.state.x42 & ~this.state.x72;
        this.state.x85 = this.state.x26 & ~this.state.x151;
        this.state.x85 = this.state.x145 ^ this.state.x85;
        this.state.x85 = this.state.x42 | this.state.x85;
        this.state.x85 = this.state.x13 ^ this.state.x85;
        this.state.x113 = this.state.x85 ^ this.state.x113;
        this.state.x150 = this.state.x113 ^ this.state.x150;
        this.state.x7 = this.state.x150 ^ this.state.x7;
        // x136, which holds x31 | x15, is gated by the new x7.
        this.state.x136 = this.state.x7 & this.state.x136;
        // x150 ^ (x42 & ~x150) is x150 | x42. So x139 = x42 | (x139 ^ (x26 & ~x34)), where x139 is
        // x58 & x34 on entry.
        this.state.x150 = this.state.x26 & ~this.state.x34;
        this.state.x150 = this.state.x139 ^ this.state.x150;
        this.state.x139 = this.state.x42 & ~this.state.x150;
        this.state.x139 = this.state.x150 ^ this.state.x139;
        // The x145 chain: x42 & ((x26 & x58) ^ x145), then XOR x34, AND x50, XOR x127 and OR x4.
        // Finally it XORs x128, itself built from x73 and x150, and updates x21.
        this.state.x150 = this.state.x26 & this.state.x58;
        this.state.x150 = this.state.x145 ^ this.state.x150;
        this.state.x145 = this.state.x42 & this.state.x150;
        this.state.x145 = this.state.x34 ^ this.state.x145;
        this.state.x145 = this.state.x50 & this.state.x145;
        this.state.x145 = this.state.x127 ^ this.state.x145;
        this.state.x145 = this.state.x4 | this.state.x145;
        this.state.x73 = this.state.x150 ^ this.state.x73;
        this.state.x128 = this.state.x73 ^ this.state.x128;
        this.state.x145 = this.state.x128 ^ this.state.x145;
        this.state.x21 = this.state.x145 ^ this.state.x21;
        // x145 = x37 & ~x21, and x37 & ~x145 is x37 & x21. With x113 = x21 & ~x37, x5 and x84,
        // these form x107, x73, x13, x85, x110, x95 and x120. x128 = x37 | (x21 & ~x37) is x37 |
        // x21.
        this.state.x145 = this.state.x37 & ~this.state.x21;
        this.state.x128 = this.state.x37 & ~this.state.x145;
        this.state.x107 = this.state.x145 ^ this.state.x107;
        this.state.x107 = this.state.x107 & ~this.state.x84;
        this.state.x107 = this.state.x21 ^ this.state.x107;
        this.state.x73 = this.state.x5 | this.state.x145;
        this.state.x73 = this.state.x37 ^ this.state.x73;
        this.state.x73 = this.state.x84 | this.state.x73;
        this.state.x150 = this.state.x5 | this.state.x145;
        this.state.x127 = this.state.x145 & ~this.state.x5;
        this.state.x113 = this.state.x21 & ~this.state.x37;
        this.state.x85 = this.state.x5 | this.state.x113;
        this.state.x13 = this.state.x5 | this.state.x113;
        this.state.x13 = this.state.x128 ^ this.state.x13;
        this.state.x128 = this.state.x37 | this.state.x113;
        this.state.x85 = this.state.x128 ^ this.state.x85;
        this.state.x85 = this.state.x84 | this.state.x85;
        this.state.x128 = this.state.x128 & ~this.state.x5;
        this.state.x128 = this.state.x21 ^ this.state.x128;
        this.state.x85 = this.state.x128 ^ this.state.x85;
        this.state.x113 = this.state.x113 & ~this.state.x5;
        this.state.x113 = this.state.x145 ^ this.state.x113;
        this.state.x110 = this.state.x113 ^ this.state.x110;
        this.state.x113 = this.state.x37 | this.state.x21;
        this.state.x95 = this.state.x113 ^ this.state.x95;
        this.state.x113 = this.state.x84 & ~this.state.x95;
        this.state.x113 = this.state.x21 ^ this.state.x113;
        this.state.x73 = this.state.x95 ^ this.state.x73;
        // x95 = x21 ^ x5 is ORed with x84 twice. The first copy goes into x145 with x127; the
        // second replaces x95 with x13 XORed in.
        this.state.x95 = this.state.x21 ^ this.state.x5;
        this.state.x145 = this.state.x95 | this.state.x84;
        this.state.x145 = this.state.x127 ^ this.state.x145;
        this.state.x95 = this.state.x95 | this.state.x84;
        this.state.x95 = this.state.x13 ^ this.state.x95;
        this.state.x13 = this.state.x21 ^ this.state.x37;
        this.state.x150 = this.state.x13 ^ this.state.x150;
        this.state.x120 = this.state.x150 ^ this.state.x120;
        // x150 = x26 & x164, where x164 is x58 | x34, goes through x72, x50, x131, ~x4 and x79
        // into x57.
        this.state.x150 = this.state.x26 & this.state.x164;
        this.state.x72 = this.state.x150 ^ this.state.x72;
        this.state.x72 = this.state.x50 & this.state.x72;
        this.state.x72 = this.state.x131 ^ this.state.x72;
        this.state.x72 = this.state.x72 & ~this.state.x4;
        this.state.x72 = this.state.x79 ^ this.state.x72;
        this.state.x57 = this.state.x72 ^ this.state.x57;
        // Products of the new x57 with x41 and x3. x72 and x79 are both x57 & ~x41, and x131, x150
        // and x128 are all x57 & x41. x13 = x57 & x3 and x127 = x3 & (x41 ^ x57).
        this.state.x72 = this.state.x57 & ~this.state.x41;
        this.state.x79 = this.state.x57 & ~this.state.x41;
        this.state.x131 = this.state.x57 & this.state.x41;
        this.state.x150 = this.state.x57 & this.state.x41;
        this.state.x13 = this.state.x57 & this.state.x3;
        this.state.x127 = this.state.x41 ^ this.state.x57;
        this.state.x127 = this.state.x3 & this.state.x127;
        this.state.x128 = this.state.x57 & this.state.x41;
        // x164 = x151 ^ (x26 & x164) goes into x114, which is gated under x50 and ~x4 with x139
        // and x64 and then updates x47.
        this.state.x164 = this.state.x26 & this.state.x164;
        this.state.x164 = this.state.x151 ^ this.state.x164;
        this.state.x114 = this.state.x164 ^ this.state.x114;
        this.state.x114 = this.state.x50 & ~this.state.x114;
        this.state.x114 = this.state.x139 ^ this.state.x114;
        this.state.x114 = this.state.x114 & ~this.state.x4;
        this.state.x114 = this.state.x64 ^ this.state.x114;
        this.state.x47 = this.state.x114 ^ this.state.x47;
        // x114 = x135 & ~x26, and x114 | x26 equals x135 | x26. So x139 = x135 ^ ((x135 | x26) &
        // ~x2).
        this.state.x114 = this.state.x135 & ~this.state.x26;
        this.state.x64 = this.state.x114 | this.state.x26;
        this.state.x139 = this.state.x64 & ~this.state.x2;
        this.state.x139 = this.state.x135 ^ this.state.x139;
        // x139 passes through x86 and x137 into x134, which also absorbs x25. Products of x134 and
        // x115 follow: x137 and x164 are both x115 | x134, and x86 and x151 are both x134 & ~x115.
        this.state.x86 = this.state.x139 ^ this.state.x86;
        this.state.x137 = this.state.x86 ^ this.state.x137;
        this.state.x134 = this.state.x137 ^ this.state.x134;
        this.state.x134 = this.state.x134 ^ this.state.x25;
        this.state.x137 = this.state.x115 | this.state.x134;
        this.state.x86 = this.state.x134 & ~this.state.x115;
        this.state.x164 = this.state.x115 | this.state.x134;
        this.state.x151 = this.state.x134 & ~this.state.x115;
        // x69 absorbs x139. x64 = x10 & ~(x125 ^ ((x135 | x26) & ~x2 & ~x34)).
        this.state.x69 = this.state.x139 ^ this.state.x69;
        this.state.x64 = this.state.x64 & ~this.state.x2;
        this.state.x64 = this.state.x64 & ~this.state.x34;
        this.state.x64 = this.state.x125 ^ this.state.x64;
        this.state.x64 = this.state.x10 & ~this.state.x64;
        // x141, which holds x135 & ~x2, becomes x105 | (x2 ^ ((x114 ^ x141) | x34)).
        this.state.x141 = this.state.x114 ^ this.state.x141;
        this.state.x141 = this.state.x141 | this.state.x34;
        this.state.x141 = this.state.x2 ^ this.state.x141;
        this.state.x141 = this.state.x105 | this.state.x141;
        // x125 = x135 ^ (x2 | x114) feeds x91 through x34, x152, ~x105 and x48. Masked by ~x34 and
        // XORed with x97, it also joins x141.
        this.state.x125 = this.state.x2 | this.state.x114;
        this.state.x125 = this.state.x135 ^ this.state.x125;
        this.state.x91 = this.state.x34 & this.state.x125;
        this.state.x91 = this.state.x152 ^ this.state.x91;
        this.state.x91 = this.state.x91 & ~this.state.x105;
        this.state.x91 = this.state.x48 ^ this.state.x91;
        this.state.x125 = this.state.x125 & ~this.state.x34;
        this.state.x125 = this.state.x97 ^ this.state.x125;
        this.state.x141 = this.state.x125 ^ this.state.x141;
        // x114 ^ (x114 & ~x2) is x114 & x2, that is x135 & ~x26 & x2. Through x34 and x118 it
        // joins x123, which is gated by ~x10 and XORed with x91 to update x39.
        this.state.x125 = this.state.x114 & ~this.state.x2;
        this.state.x125 = this.state.x114 ^ this.state.x125;
        this.state.x125 = this.state.x34 & this.state.x125;
        this.state.x125 = this.state.x118 ^ this.state.x125;
        this.state.x123 = this.state.x125 ^ this.state.x123;
        this.state.x123 = this.state.x10 & ~this.state.x123;
        this.state.x123 = this.state.x91 ^ this.state.x123;
        this.state.x39 = this.state.x123 ^ this.state.x39;
        // Products of the new x39 and x31: x123 and x125 are both x39 & ~x31, x118 and x48 are
        // both x39 & x31, and x91 is their XOR.
        this.state.x123 = this.state.x39 & ~this.state.x31;
        this.state.x91 = this.state.x31 ^ this.state.x39;
        this.state.x125 = this.state.x39 & ~this.state.x31;
        this.state.x118 = this.state.x39 & this.state.x31;
        this.state.x48 = this.state.x39 & this.state.x31;
        // x67 = x97 ^ (x2 | x114), with x97 = x135 ^ x26, is the last write of the call and stays
        // in the shared state.
        this.state.x67 = this.state.x2 | this.state.x114;
        this.state.x67 = this.state.x97 ^ this.state.x67;
    }
}
