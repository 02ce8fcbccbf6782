/*
 * Declares an empty class with no members or behavior.
 */
package com.galrinia.fileUplaod;

public class FileUpload {
}
