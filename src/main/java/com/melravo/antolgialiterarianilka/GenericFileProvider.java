/*
 * Subclasses the AndroidX FileProvider and adds no behaviour of its own.
 */
package com.melravo.antolgialiterarianilka;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
