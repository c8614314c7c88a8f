/*
 * Subclassing TypeToken keeps ArrayList<MediaInfo> as a runtime type for Gson deserialization.
 */
package app.download;

import java.util.ArrayList;

public class FileListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<MediaInfo>> {
}
