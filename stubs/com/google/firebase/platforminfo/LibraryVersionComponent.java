// Stand-in for com.google.firebase.platforminfo.LibraryVersionComponent of Firebase (firebase-common,
// not on Maven Central): the extractor type only.
package com.google.firebase.platforminfo;

public class LibraryVersionComponent {

    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
