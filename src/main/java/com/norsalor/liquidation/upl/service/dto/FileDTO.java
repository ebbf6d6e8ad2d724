/*
 * Pairs a file name with its content, both fixed when built.
 */
package com.norsalor.liquidation.upl.service.dto;

/**
 * A generated file: its name and its bytes.
 */
public class FileDTO {

    private final String fileName;

    private final byte[] bytes;

    public FileDTO(String fileName, byte[] bytes) {
        this.fileName = fileName;
        // The array is kept as given, not copied, so later changes made by the caller show through
        // the getter.
        this.bytes = bytes;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
