/*
 * Builds the downloads grid. It first reads the JSON list stored under "data" in shared
 * preferences and drops entries whose file no longer exists, saving the shorter list. It then
 * loads the list through DownloadedFilesLoader, reverses it and shows it in a three-column grid.
 * The list is kept in a static field that the adapter shares.
 */
package com.mp.story.downloader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadedFilesLoader;
import app.download.FileListTypeToken;
import app.download.MediaInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;

public class DownloadListFragment extends Fragment {

    public DownloadAdapter adapter;
    /**
     * Static, so it outlives fragment instances; it is replaced with a newly loaded list on every
     * onCreateView.
     */
    public static List<MediaInfo> downloads = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download_list, container, false);

        Context context = getContext();
        // The preferences file is named after the package; its "data" key holds the JSON array of
        // MediaInfo.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        try {
            Gson converter = new Gson();
            // A missing key falls back to "[]", which gives an empty list and skips the loop;
            // malformed JSON throws into the catch below, so nothing is pruned.
            List<MediaInfo> infos = converter.fromJson(prefs.getString("data", "[]"), new FileListTypeToken().getType());
            for(int i=0; i<infos.size(); i++) {
                File file = new File(infos.get(i).title);
                if(!file.exists()) {
                    // Example: with [a, gone, b], at i=1 gone is removed, i drops to 0 and the
                    // loop's i++ brings it back to 1, which is now b.
                    infos.remove(i);
                    // The next entry has moved into this index
                    i--;
                    Gson converter2 = new Gson();
                    // The shorter list is written back after each removal, so a later exception
                    // still keeps what was pruned so far.
                    prefs.edit().putString("data", converter2.toJson(infos)).apply();
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        downloads = DownloadedFilesLoader.loadDownloadedFiles(requireContext());
        // Reversed in place, so the last entry the loader returns is shown first.
        Collections.reverse(downloads);
        adapter = new DownloadAdapter(downloads, getContext(), MainActivity.downloadActionListener);
        // Set the adapter
        if (view instanceof RecyclerView) {
            Context context1 = view.getContext();
            // Only a RecyclerView root gets the layout manager and adapter; any other root view is
            // returned with no items.
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setLayoutManager(new GridLayoutManager(context1, 3));
            recyclerView.setAdapter(adapter);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
