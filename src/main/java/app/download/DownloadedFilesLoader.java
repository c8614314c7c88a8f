package app.download;

import android.content.Context;
import android.os.Environment;

import com.mp.story.downloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadedFilesLoader {
    /**
     * Rebuilds the list from disk on every call. It returns an empty list, never null, when the
     * folder is missing or unreadable.
     */
    public static List<MediaInfo> loadDownloadedFiles(Context context) {
        List<MediaInfo> fileList = new ArrayList<>();

        // Specify the directory to scan for downloaded files
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + File.separator + context.getString(R.string.app_name));

        // Ensure the directory exists
        if (!directory.exists()) {
            // mkdir creates only the last level, and a failure is ignored; listFiles then returns
            // null.
            directory.mkdir();
        }

        // Iterate over the files in the directory
        File[] files = directory.listFiles();
        if (files == null) {
            return fileList;
        }
        for (File file : files) {
            // Keep only .mp4 and .m4a files
            if (file.getAbsolutePath().endsWith(".mp4") || file.getAbsolutePath().endsWith(".m4a")) {
                // Add the file's path, name and size to the list
                fileList.add(new MediaInfo(file.getAbsolutePath(), file.getName(), 0, file.length()));
            }
        }

        return fileList;
    }
}
