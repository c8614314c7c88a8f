/*
 * Adapter for a grid of downloaded videos. onCreateViewHolder inflates the card layout, checks
 * that its three required children exist, and wraps them in a FragmentDownloadBinding that
 * DownloadViewHolder unpacks into typed fields. onBindViewHolder shows an item's url as the card
 * text and a frame from the file at its title as the thumbnail. It then attaches three listeners:
 * a tap listener given the position, a long-press listener, and a more-button listener.
 */
package com.mp.story.downloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import common.FragmentDownloadBinding;

import app.download.MediaInfo;
import app.download.VideoItemClickListener;
import app.download.MoreOptionsClickListener;

import java.util.List;

import viewbinding.ViewLookup;

    /**
     * {@link RecyclerView.Adapter} that can display a {@link MediaInfo}.
     */
    public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {
        public final Context context;
        /**
         * Kept as passed, not copied; DownloadListFragment passes its static downloads list, so
         * both refer to the same entries.
         */
        public final List<MediaInfo> items;
        /**
         * DeleteClickListener casts this to ActivityHolder, so the listener passed in must be one.
         */
        public final ActionListener listener;

        public DownloadAdapter(List<MediaInfo> items, Context context, ActionListener listener) {
            this.items = items;
            this.context = context;
            this.listener = listener;
        }

        @Override
        public DownloadAdapter.DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_download, parent, false);
            CardView cardView = (CardView) view;
            // Tracks the view that is looked up, for the error message
            int missingId = R.id.more;
            // Lookups run in the order more, thumbnail, title and stop at the first missing view;
            // if thumbnail is absent, missingId is R.id.thumbnail and title is never looked up.
            ImageView moreButton = (ImageView) ViewLookup.findChildViewById(view, R.id.more);
            if (moreButton != null) {
                missingId = R.id.thumbnail;
                ImageView thumbnail = (ImageView) ViewLookup.findChildViewById(view, R.id.thumbnail);
                if (thumbnail != null) {
                    missingId = R.id.title;
                    TextView title = (TextView) ViewLookup.findChildViewById(view, R.id.title);
                    if (title != null) {
                        // The root CardView fills the first two slots; DownloadViewHolder later
                        // reads both binding.root and binding.card as CardViews.
                        FragmentDownloadBinding binding =
                                new FragmentDownloadBinding(cardView, cardView, moreButton, thumbnail, title);
                        return new DownloadViewHolder(binding);
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the numeric id into
            // its resource name for the message.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }

        @Override
        public void onBindViewHolder(final DownloadAdapter.DownloadViewHolder holder, final int position) {
            DownloadAdapter.DownloadViewHolder h = holder;
            // The url field is the visible text, while title is used below as the file location.
            h.titleView.setText(items.get(position).url);
            // A file that is gone, or any other failure to read a frame, is printed and leaves no
            // thumbnail.
            h.thumbnailView.setImageBitmap(null);
            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            try {
                // title is parsed into a Uri here, the same value DownloadListFragment checks with
                // new File.
                metaRetriever.setDataSource(context, Uri.parse(items.get(position).title));
                // getFrameAtTime may return null, which leaves the image empty, the same result as
                // the failure path.
                Bitmap b = metaRetriever.getFrameAtTime();
                h.thumbnailView.setImageBitmap(b);
                metaRetriever.release();
            } catch(Exception e) {
                e.printStackTrace();
            }

            // Listeners are recreated on every bind. The tap listener captures the position at
            // bind time, while the other two take the holder itself.
            h.cardView.setOnClickListener(new VideoItemClickListener(DownloadAdapter.this, position));
            // A long press is turned into a click on this holder's more button.
            h.cardView.setOnLongClickListener(new ItemLongClickListener(DownloadAdapter.this, holder));
            h.moreButton.setOnClickListener(new MoreOptionsClickListener(DownloadAdapter.this, holder));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Marker interface with no methods; code that uses a listener casts it to its concrete
         * type.
         */
        public interface ActionListener {

        }

        /**
         * Non-static inner class, so every holder keeps a reference to its enclosing adapter.
         */
        public class DownloadViewHolder extends RecyclerView.ViewHolder {
            public final TextView titleView;
            public final ImageView thumbnailView, moreButton;
            public final CardView cardView;

            public DownloadViewHolder(FragmentDownloadBinding binding) {
                // The binding root becomes the item view that RecyclerView recycles.
                super((CardView) binding.root);
                titleView = (TextView) binding.title;
                thumbnailView = (ImageView) binding.thumbnail;
                moreButton = (ImageView) binding.moreButton;
                cardView = (CardView) binding.card;
            }

        }
    }
