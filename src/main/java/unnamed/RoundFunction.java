package unnamed;

/**
 * One step that BitsliceRound, BitsliceTransform and StateBlockTransform implement over their
 * shared CipherState.
 */
interface RoundFunction {

    void transform(byte[] input, byte[] output);
}
