package app.download;

import java.util.ArrayList;

/**
 * Subclassing fixes ArrayList<MediaInfo> as the superclass type argument, readable at runtime.
 */
public class FileListTypeToken extends d8.a_2<ArrayList<MediaInfo>> {
}
