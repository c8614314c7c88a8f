/*
 * Fragment with the link input, paste, clear and download buttons, an info card and a banner ad.
 * It also serves as shared state for the listeners in this package, which read and write its
 * public fields directly. The view is inflated once and cached in rootView, so later onCreateView
 * calls return the same tree with the same listeners. When built with a link, the first view
 * creation fills the input and clicks download, which starts a fetch at once.
 */
package app.download;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import ads.AdRequest;

import com.google.android.gms.ads.AdView;
import com.mp.story.downloader.R;

import java.text.DecimalFormat;

public class FromLinkFragment extends Fragment {
    public boolean canDownload = true;
    public View rootView;

    public EditText linkInput;
    public AdView adView;
    public AppCompatButton downloadButton;
    public String downloadPath;
    public long downloadId;
    public CardView infoCard;
    /**
     * "none" marks that no link was preset; onCreateView auto-starts a fetch only when linkUrl
     * differs from it.
     */
    public String linkUrl = "none";
    public String titleText = "";
    public String videoTitle;

    public FromLinkFragment(String from) {
        linkUrl = from;
    }

    public FromLinkFragment() {
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * Takes the power of 1024 from the ratio of base-10 logarithms and formats with at most one
     * decimal and grouping. For example, 1,572,864 gives 6.197 / 3.010 ≈ 2.06, so 2 groups and
     * "1.5 MB", while 1000 gives 0 groups and "1,000 B". Zero or negative sizes return "0" with no
     * unit.
     */
    public static String formatFileSize(long size) {
        if (size <= 0){
            return "0";
        }
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView is kept after the view is destroyed, so inflation and listener setup run only
        // once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_from_link, container, false);
            downloadButton = rootView.findViewById(R.id.download);
            LinearLayout topLay = rootView.findViewById(R.id.topLay);
            linkInput = rootView.findViewById(R.id.link);

            adView = rootView.findViewById(R.id.adView);
            infoCard = rootView.findViewById(R.id.info_card);
            InterstitialAdLoader.loadInterstitialAd(getContext());

            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            adView.loadAd(adRequest);

            // Keeps the clear button visible only while the field holds text.
            linkInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0)
                        rootView.findViewById(R.id.clear).setVisibility(View.VISIBLE);
                    else
                        rootView.findViewById(R.id.clear).setVisibility(View.GONE);
                }
            });

            rootView.findViewById(R.id.clear).setOnClickListener(new ActionClickListener(this, 0));
            rootView.findViewById(R.id.paste).setOnClickListener(new ActionClickListener(this, 1));
            downloadButton.setOnClickListener(new ActionClickListener(this, 2));


            // callOnClick runs ActionClickListener action 2 synchronously, so the URL check and
            // the fetch start during view creation.
            if (!linkUrl.equals("none")) {
                linkInput.setText(linkUrl);
                downloadButton.callOnClick();
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
