/*
 * Contract for turning an encoded string back into raw bytes or into decoded text.
 */
package com.elneria.encoders;

import org.jetbrains.annotations.NotNull;

public interface Decoder {

    @NotNull
    public String decodeToString(@NotNull String encoded);

    @NotNull
    public byte[] decode(@NotNull String encoded);

}
