/*
 * Contract for encoding a byte array, giving the result as a string or as bytes.
 */
package com.elneria.encoders;

import org.jetbrains.annotations.NotNull;

public interface Encoder {

    @NotNull
    public String encodeToString(@NotNull byte[] value);

    @NotNull
    public byte[] encode(@NotNull byte[] input);
}
