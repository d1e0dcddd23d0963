/*
 * One method that encodes a target using the given DataEncoder.
 */
package app.encoding;

import app.common.DataEncoder;

/** Hands a value to its target together with the output encoder. */
public interface Encoder {
    void encode(Object target, DataEncoder encoder);
}
