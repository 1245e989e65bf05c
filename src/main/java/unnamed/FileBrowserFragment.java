/*
 * Lets the user browse folders in a list, starting at external storage. Depending on the intent
 * action, the user can open a file through a popup menu or pick a file or directory for the
 * launching activity. Every move to a new directory goes through changeDirectory, which cancels
 * running work and starts a DirectoryScanner given the UI handler. dispatchMessage then routes
 * code 500 to showScanResult, 501 to the progress bar and 502 to a list refresh. showScanResult
 * merges the grouped results with ad rows into items, installs a FileListAdapter and starts a
 * ScanTask over the files, while a breadcrumb row or a path text box shows the current directory.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.u.securekeys.SecureEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

import video.art.official.videomesephotonikale.R;
import video.art.official.videomesephotonikale.gallery.SelectVideoFileActivity;

public class FileBrowserFragment extends ListFragment {

    private static final String EXTRA_BUTTON_TEXT = "com.video.converter.extra.BUTTON_TEXT";
    private static final String EXTRA_TITLE = "com.video.converter.extra.TITLE";
    /**
     * Actions matched against the launching intent in onViewCreated: ACTION_PICK_FILE selects mode
     * 2, ACTION_PICK_DIRECTORY selects mode 3, and any other action or none leaves mode 1.
     */
    private static final String ACTION_PICK_FILE = "com.video.converter.action.PICK_FILE";
    private static final String ACTION_PICK_DIRECTORY = "com.video.converter.action.PICK_DIRECTORY";

    /**
     * Bundle keys written by onSaveInstanceState and read back in onViewCreated, where a saved
     * directory replaces the one derived from the intent.
     */
    private static final String CURRENT_DIRECTORY = "current_directory";
    private static final String CONTEXT_FILE = "context_file";
    private static final String CONTEXT_TEXT = "context_text";
    private static final String SHOW_DIRECTORY_INPUT = "show_directory_input";
    private static final String STEPS_BACK = "steps_back";

    /**
     * Starts as an empty path, so the first changeDirectory to a real directory never equals it
     * and always triggers a scan.
     */
    private File currentDirectory = new File("");
    /**
     * Combined list behind the adapter. startScan clears it, and showScanResult refills it with
     * directories, folders, files and ad rows in that order.
     */
    private ArrayList<FileItem> items = new ArrayList<FileItem>();
    // Used to manage where we add ads
    int itemIndex = 0;
    private File contextFile = new File("");
    /**
     * Holds a typed path that did not exist; confirming the same path again clears it and just
     * closes the input.
     */
    private File pendingDirectory = null;
    // 1 = browse, 2 = pick file, 3 = pick directory
    private int mode;
    View rootView;
    private LinearLayout directoryButtons;
    private EditText filenameText;
    private Button pickButton;
    private EditText directoryText;
    private Button pickDirectoryButton;
    private LinearLayout directoryInput; // Only fetched when needed
    private String contextText;
    private int stepsBack;
    private MimeTypeRegistry mimeTypes;
    /**
     * Created in onViewCreated without a Looper argument, so it runs messages on the UI thread and
     * dispatchMessage may touch views.
     */
    private Handler handler;
    private DirectoryScanner directoryScanner;
    private ScanTask scanTask;
    /**
     * The directory left on the last move. After a scan the list is scrolled to the entry with its
     * name, which after going up is the child just left.
     */
    private File previousDirectory;
    private ProgressBar scanProgress;
    //Views
    ImageView emptyImage;
    //Models
    List<FileItem> folders = new ArrayList<FileItem>();
    /**
     * These point at the lists of the last ItemGroups (primaryItems as folders, secondaryItems as
     * files, tertiaryItems as directories), so clearing them in startScan empties those lists
     * themselves.
     */
    List<FileItem> files = new ArrayList<FileItem>();
    List<FileItem> directories = new ArrayList<FileItem>();
    /**
     * External storage path from initRootPath; it is the default start directory, and its
     * breadcrumb button reads SdCard.
     */
    private String rootPath = "";
    private FrameLayout adContainer;

    /**
     * Runs on the handler's thread. Code 500 carries an ItemGroups, 501 holds current and total in
     * arg1 and arg2, and 502 carries a FileItem that refreshList ignores, redrawing every row
     * instead; other codes are dropped.
     */
    public void dispatchMessage(Message message) {
        switch (message.what) {
            case 500:
                showScanResult((ItemGroups) message.obj);
                break;
            case 501:
                showProgress(message.arg1, message.arg2);
                break;
            case 502:
                refreshList((FileItem) message.obj);
                break;
            default:
                break;
        }
    }

    /**
     * The fragment argument representing the section number for a fragment.
     */
    private static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Static, so each newInstance call overwrites it for every instance.
     */
    static Context appContext;
    /**
     * The row tapped last, or the path input after a typed path, used to anchor the popup in
     * showFileMenu. Being static, it is shared by all instances.
     */
    static View lastClickedView;

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static Fragment newInstance(int pageNo, Context context) {
        // The page number goes into the arguments bundle so it survives recreation; the context is
        // only stored in the static appContext.
        Bundle args = new Bundle();
        appContext = context;
        args.putInt(ARG_PAGE, pageNo);
        FileBrowserFragment fragment = new FileBrowserFragment();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.e("", "on attch");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("", "Every time on resume call !");
    }

    @Override
    public void onDestroy() {
        // Running scans stop, and a result already posted is dropped: the list and the activity
        // it would fill are gone.
        if (directoryScanner != null) {
            directoryScanner.cancelled = true;
        }
        if (scanTask != null) {
            scanTask.cancelled = true;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept because onViewCreated and later methods look up views through rootView; the banner
        // request starts before the view is shown.
        rootView = inflater.inflate(R.layout.frag_file, container, false);
        adContainer = (FrameLayout) rootView.findViewById(R.id.adMobView);
        loadAd();
        return rootView;
    }





    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                FileBrowserFragment.this.dispatchMessage(message);
            }
        };

        String action;


        emptyImage = (ImageView) rootView.findViewById(R.id.empty_media);

        scanProgress = (ProgressBar) rootView.findViewById(R.id.scan_progress);

        // The list offers this fragment's context menu and shows the empty view while it has no
        // adapter or no rows.
        getListView().setOnCreateContextMenuListener(this);
        getListView().setEmptyView(rootView.findViewById(R.id.empty));
        // Text filtering stays on; showScanResult passes hasTextFilter to each new adapter.
        getListView().setTextFilterEnabled(true);

        getListView().requestFocus();
        getListView().requestFocusFromTouch();

        directoryButtons = (LinearLayout) rootView.findViewById(R.id.directory_buttons);
        filenameText = (EditText) rootView.findViewById(R.id.filename);
        pickButton = (Button) rootView.findViewById(R.id.button_pick);
        pickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });

        // Left null so the directory input views are looked up only when setDirectoryInputVisible
        // first shows them.
        directoryInput = null; // Fetched only when needed

        // Both must run before changeDirectory: the scanner and the play menu use mimeTypes, and
        // rootPath decides the start directory.
        loadMimeTypes();
        initRootPath();
        // Default to file browsing mode
        mode = 1;

        final Intent intent = getActivity().getIntent();
        action = intent.getAction();


        // Start directory precedence, from lowest to highest: "/", then rootPath when non-empty,
        // then the parent of the intent's data file when that parent is a directory, then a saved
        // directory.
        File startDirectory = new File("/");
        if (!TextUtils.isEmpty(rootPath)) {
            startDirectory = new File(rootPath);

        }

        mode = 1;

        if (action != null) {
            if (action.equals(ACTION_PICK_FILE)) {
                // Pick-file mode
                mode = 2;
            } else if (action.equals(ACTION_PICK_DIRECTORY)) {
                // Pick-directory mode
                mode = 3;
                filenameText.setVisibility(View.GONE);
                // With the filename box hidden, the pick button takes the full row width.
                pickButton.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        // Browsing mode returns nothing to the caller, so neither the name box nor the pick button
        // is shown.
        if (mode == 1) {
            filenameText.setVisibility(View.GONE);
            pickButton.setVisibility(View.GONE);
        }

        // Check to see if the current intent has a start location and change it to be the start directory
        File startFile = FileUtils.fromUri(intent.getData());
        // A start file that is not a directory also pre-fills its name, which finishWithResult
        // uses in mode 2.
        if (startFile != null) {
            File parent = FileUtils.getParentDir(startFile);
            if (parent.isDirectory()) {
                startDirectory = parent;
            }
            if (!startFile.isDirectory()) {
                // Default to selecting filename in pick-file mode
                filenameText.setText(startFile.getName());
            }
        }

        // Get the title from the caller
        String title = intent.getStringExtra(EXTRA_TITLE);
        if (title != null) {
            getActivity().setTitle(title);
        }

        // Get the button text from the caller
        String pickButtonText = intent.getStringExtra(EXTRA_BUTTON_TEXT);
        if (pickButtonText != null) {
            pickButton.setText(pickButtonText);
        }


        // stepsBack counts steps taken down into subdirectories by tapping; goUp lowers it and
        // navigateTo resets it.
        stepsBack = 0;
        if (savedInstanceState != null) {
            startDirectory = new File(savedInstanceState.getString(CURRENT_DIRECTORY));
            contextFile = new File(savedInstanceState.getString(CONTEXT_FILE));
            contextText = savedInstanceState.getString(CONTEXT_TEXT);
            setDirectoryInputVisible(savedInstanceState.getBoolean(SHOW_DIRECTORY_INPUT));
            stepsBack = savedInstanceState.getInt(STEPS_BACK);
        }

        // With currentDirectory still empty, this scans whenever startDirectory is a directory;
        // otherwise no scan starts and it is handled like a tapped file.
        changeDirectory(startDirectory);

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * notifyDataSetChanged redraws every row from the current items; when there is no adapter
     * between scans, nothing happens.
     */
    public void refreshList(FileItem fileItem) {
        if (getListAdapter() != null) {
            ((BaseAdapter) getListAdapter()).notifyDataSetChanged();
        }
    }


    /**
     * The banner is built only when AdConfig.adsEnabled. It is added to adContainer only after an ad
     * loads, replacing any previous child. The container is also emptied right after the request.
     */
    private void loadAd() {
        if (AdConfig.adsEnabled) {
            final AdView adView = new AdView(getActivity());
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id is a stored setting whose key comes from SecureEnvironment.
            adView.setAdUnitId(AdConfig.getSetting(getActivity(), SecureEnvironment.getString("admob_banner")));
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (adContainer != null) {
                        adContainer.removeAllViews();
                    }
                    adContainer.addView(adView);
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            if (adContainer != null) {
                adContainer.removeAllViews();
            }
        }
    }

    /**
     * Max is set first because ProgressBar clamps progress to the current max. With an old max of
     * 10, setting progress 30 before max 120 would stick at 10.
     */
    public void showProgress(int current, int total) {
        scanProgress.setMax(total);
        scanProgress.setProgress(current);
        scanProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing directoryScanner marks the scan as done. itemIndex restarts at 0 here and runs
     * across all three groups, so with 3 directories and 15 folders, ad slots 0 and 10 fall after
     * the first directory and the eighth folder.
     */
    public void showScanResult(ItemGroups itemGroups) {
        directoryScanner = null;
        directories = itemGroups.tertiaryItems;
        folders = itemGroups.primaryItems;
        files = itemGroups.secondaryItems;
        items.ensureCapacity(directories.size() + folders.size() + files.size());
        itemIndex = 0;
        addItemsWithAds(items, directories);
        addItemsWithAds(items, folders);
        addItemsWithAds(items, files);
        FileListAdapter adapter = new FileListAdapter(getActivity());
        adapter.setItems(items, getListView().hasTextFilter());

        setListAdapter(adapter);
        getListView().setTextFilterEnabled(true);

        // Runs after setListAdapter, since selectListItem reads the new adapter.
        selectListItem(previousDirectory);
        updateDirectoryText();
        getActivity().setProgressBarIndeterminateVisibility(false);
        scanProgress.setVisibility(View.GONE);
        emptyImage.setVisibility(View.VISIBLE);
        // The ScanTask gets the same files list and the handler; startScan and onDestroy stop it
        // through its cancelled flag.
        scanTask = new ScanTask(currentDirectory, files, handler, getActivity());
        scanTask.start();
    }


    private void initDirectoryInput() {
        directoryInput = (LinearLayout) rootView.findViewById(R.id.directory_input);
        directoryText = (EditText) rootView.findViewById(R.id.directory_text);
        pickDirectoryButton = (Button) rootView.findViewById(R.id.button_directory_pick);
        pickDirectoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDirectoryInput();
            }
        });
    }

    /**
     * The path box becomes the popup anchor first, in case the typed path names a file. For
     * example, typing a missing path sets pendingDirectory and, since it is not a directory, goes
     * to changeDirectory's file branch. Confirming the same text again clears it and closes the
     * box.
     */
    private void confirmDirectoryInput() {
        File newDirectory = new File(directoryText.getText().toString());
        lastClickedView = directoryText;

        if (newDirectory.equals(currentDirectory)) {
            // Already there, close the input
            setDirectoryInputVisible(false);
        } else if (pendingDirectory != null && pendingDirectory.equals(newDirectory)) {
            // After showing the progress dialog, the scanner detected that we
            // can not access the directory
            pendingDirectory = null;
            setDirectoryInputVisible(false);
        } else {
            // The directory needs to be accessible for this to work
            if (!newDirectory.exists()) {
                pendingDirectory = newDirectory;
            }
            changeDirectory(newDirectory);
        }
    }

    /**
     * Inflation is lazy, so hiding never creates the views. Either way, updateDirectoryText then
     * refreshes the path box or rebuilds the breadcrumb.
     */
    private void setDirectoryInputVisible(boolean visible) {
        if (visible && directoryInput == null) {
            initDirectoryInput();
        }

        // Note that directoryInput might be set after the above call
        if (directoryInput != null) {
            directoryInput.setVisibility(visible ? View.VISIBLE : View.GONE);
            directoryButtons.setVisibility(visible ? View.GONE : View.VISIBLE);
        }

        updateDirectoryText();
    }

    /**
     * Fills whichever of the two path displays is visible: the text box gets the absolute path, or
     * else the breadcrumb row is rebuilt.
     */
    private void updateDirectoryText() {
        if (isDirectoryInputVisible()) {
            String path = currentDirectory.getAbsolutePath();
            directoryText.setText(path);
            // Put the selection cursor at the end
            directoryText.setSelection(path.length());
        } else {
            buildDirectoryButtons();
        }
    }

    /**
     * Stores paths as absolute strings; onViewCreated turns them back into Files and reopens the
     * path box if it was visible.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(CURRENT_DIRECTORY, currentDirectory.getAbsolutePath());
        outState.putString(CONTEXT_FILE, contextFile.getAbsolutePath());
        outState.putString(CONTEXT_TEXT, contextText);
        outState.putBoolean(SHOW_DIRECTORY_INPUT, isDirectoryInputVisible());
        outState.putInt(STEPS_BACK, stepsBack);
    }

    private boolean isDirectoryInputVisible() {
        return directoryInput != null && directoryInput.getVisibility() == View.VISIBLE;
    }

    /**
     * Mode 2 returns the current directory joined with the typed name, and mode 3 returns the
     * current directory itself. The result goes back as the intent's data with RESULT_OK. The pick
     * button is hidden in mode 1.
     */
    private void finishWithResult() {
        File result = null;
        if (mode == 2) {
            result = FileUtils.join(currentDirectory.getAbsolutePath(),
                    filenameText.getText().toString());
        } else if (mode == 3) {
            result = currentDirectory;
        }
        Intent intent = getActivity().getIntent();
        intent.setData(FileUtils.toUri(result));
        getActivity().setResult(getActivity().RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * A missing or malformed mime table is rethrown as a RuntimeException, so the fragment does
     * not run without one.
     */
    private void loadMimeTypes() {
        // Load mime types
        try {
            XmlResourceParser parser = getResources().getXml(R.xml.mimetypes);
            mimeTypes = new MimeTypeParser().parse(parser);
        } catch (XmlPullParserException e) {
            Log.e("FileManagerActivity", "PreselectedChannelsActivity: XmlPullParserException", e);
            throw new RuntimeException("PreselectedChannelsActivity: XmlPullParserException");
        } catch (IOException e) {
            Log.e("FileManagerActivity", "PreselectedChannelsActivity: IOException", e);
            throw new RuntimeException("PreselectedChannelsActivity: IOException");
        }
    }

    /**
     * stepsBack never goes below 0; at the filesystem root getParent is null and the view does not
     * move.
     */
    private void goUp() {
        if (stepsBack > 0) {
            stepsBack--;
        }
        if (currentDirectory.getParent() != null) {
            changeDirectory(currentDirectory.getParentFile());
        }
    }

    /**
     * Used by breadcrumb jumps, which are not single steps down, so stepsBack restarts at 0.
     */
    private void navigateTo(File file) {
        stepsBack = 0;
        changeDirectory(file);
    }

    /**
     * Tapping the directory already shown, for example through its own breadcrumb, switches to the
     * path text box instead of rescanning. A path that is not a directory opens the file menu in
     * modes 1 and 3 and fills the name box in mode 2.
     */
    private void changeDirectory(File directory) {
        if (directory.isDirectory()) {
            if (directory.equals(currentDirectory)) {
                // Already there. In addition to opening the directory
                // change modes from the directory buttons to the
                // directory text input box
                setDirectoryInputVisible(true);
            } else {
                previousDirectory = currentDirectory;
                currentDirectory = directory;
                startScan();
            }
        } else if (mode == 1 || mode == 3) {
            // Selected a file in file browsing or directory picking mode
            showFileMenu(directory);
        } else if (mode == 2) {
            // Selected a file in file picking mode
            filenameText.setText(directory.getName());
        }
    }

    /**
     * The popup anchors on lastClickedView, which is the tapped row or the path box. Play sends
     * ACTION_VIEW with the type looked up from the file name. Convert requires the host activity
     * to be SelectVideoFileActivity, or the cast fails. A missing file only shows a toast.
     */
    private void showFileMenu(final File file) {
        if (file.exists()) {
            PopupMenu popup = new PopupMenu(getActivity(), lastClickedView);
            popup.inflate(R.menu.filepopupmenu);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.menu_play:
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(FileUtils.toUri(file), mimeTypes.getMimeType(file.getName()));
                            startActivity(intent);
                            break;
                        case R.id.menu_convert:
                            ((SelectVideoFileActivity)getActivity()).openPlayer(file.getAbsolutePath());
                            break;
                    }
                    return true;
                }
            });
            popup.show();
        } else {
            Toast.makeText(getActivity(), R.string.error_file_does_not_exists, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Running workers are told to stop through their cancelled flags before the lists are cleared.
     * A null adapter empties the list so it shows its empty view, while emptyImage stays hidden
     * until results arrive.
     */
    private void startScan() {
        // Stop any current scan
        if (directoryScanner != null) {
            directoryScanner.cancelled = true;
        }
        if (scanTask != null) {
            scanTask.cancelled = true;
            scanTask = null;
        }

        items.clear();
        folders.clear();
        files.clear();
        directories.clear();

        // Start a new scan
        getActivity().setProgressBarIndeterminateVisibility(true);
        emptyImage.setVisibility(View.GONE);
        scanProgress.setVisibility(View.GONE);
        setListAdapter(null);
        directoryScanner = new DirectoryScanner(currentDirectory, getActivity(), handler, mimeTypes, rootPath);
        directoryScanner.start();
    }

    /**
     * Matches by name and takes the first hit. An ad row copies its source item's name but is
     * added after it, so the real item wins.
     */
    private void selectListItem(File file) {
        String name = file.getName();
        FileListAdapter adapter = (FileListAdapter) getListAdapter();
        int count = adapter.getCount();

        for (int i = 0; i < count; i++) {
            if (((FileItem) adapter.getItem(i)).getName().equals(name)) {
                getListView().setSelection(i);
                break;
            }
        }
    }

    /**
     * The slot list is rebuilt on each call as 0, 10, and so on up to 100, then 110 before the
     * check stops it, 12 entries in all. Each source item whose running itemIndex is a slot is
     * followed by an ad copy flagged true, and the network is checked per item. With 25 items in
     * all, ads follow indexes 0, 10 and 20, giving 28 rows; items past index 110 get none.
     */
    private void addItemsWithAds(List<FileItem> destination, List<FileItem> source) {
        AdConfig.adPositions.clear();
        int firstAdPositionStart = 0;
        for (int num = 0; num < 100; ++num) {
            AdConfig.adPositions.add(firstAdPositionStart);
            if (firstAdPositionStart > 100) {
                break;
            }
            firstAdPositionStart = firstAdPositionStart + 10;
        }

        int sourceSize = source.size();
        for (FileItem fileItem : source) {
            destination.add(fileItem);
            if (AdConfig.isNetworkAvailable(getActivity()) && AdConfig.adPositions.contains(itemIndex)) {
                FileItem addAdFileItem = new FileItem(fileItem.getName(), fileItem.getPath(), fileItem.getMimeType(), true);
                destination.add(addAdFileItem);

            }
            itemIndex++;
        }
    }

    /**
     * Splitting "/storage/x" gives "", "storage" and "x". The loop starts at 1 to skip the leading
     * empty part and rebuilds each cumulative path for the tags. The home icon always comes first
     * and jumps to "/", and the segment whose path equals rootPath is labeled SdCard. At "/" only
     * the home icon appears.
     */
    private void buildDirectoryButtons() {
        String path = currentDirectory.getAbsolutePath();
        String[] directories = path.split("/");
        StringBuilder current = new StringBuilder("");

        directoryButtons.removeAllViews();
        directoryButtons.setOrientation(LinearLayout.HORIZONTAL);


        LinearLayout.LayoutParams paramsx = null;
        Button directoryButton = null;

        final ImageView homeImage = new ImageView(getActivity());
        homeImage.setImageResource(R.drawable.ic_home_selector);
        homeImage.setBackgroundResource(R.drawable.bg_1);
        paramsx = new LinearLayout.LayoutParams(100, 100);
        homeImage.setPadding(20, 20, 20, 20);
        paramsx.setMargins(5, 5, 5, 5);
        homeImage.setLayoutParams(paramsx);
        homeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(new File("/"));
            }
        });
        directoryButtons.addView(homeImage);

        for (int i = 1; i < directories.length; ++i) {
            current.append("/");
            current.append(directories[i]);

            if (current.toString().equals(rootPath)) {
                directoryButton = new Button(getActivity());
                directoryButton.setBackgroundResource(R.drawable.bg_1);
                directoryButton.setText("SdCard");
                paramsx = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                paramsx.setMargins(5, 0, 5, 0);
                directoryButton.setLayoutParams(paramsx);
                directoryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigateTo(new File(rootPath));
                    }
                });
                directoryButtons.addView(directoryButton);
            } else {
                directoryButton = new Button(getActivity());
                directoryButton.setBackgroundResource(R.drawable.bg_1);

                paramsx = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                paramsx.setMargins(5, 0, 5, 0);
                directoryButton.setLayoutParams(paramsx);
                directoryButton.setText(directories[i]);
                directoryButton.setTag(current.toString());
                Log.i("jj", "setDirectoryButtons: " + current.toString());
                directoryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigateTo(new File((String) v.getTag()));
                    }
                });
                directoryButtons.addView(directoryButton);
            }
        }



        trimDirectoryButtons();
    }

    /**
     * measure(0, 0) uses UNSPECIFIED specs, giving the row's natural width. When the row is too
     * wide, a back icon that calls goUp goes in front. Then children at index 1 are dropped, first
     * home and then the oldest segments, until the width fits or only the back icon and the last
     * segment remain.
     */
    private void trimDirectoryButtons() {

        directoryButtons.measure(0, 0);
        int buttonCount = directoryButtons.getChildCount();
        int width = directoryButtons.getMeasuredWidth();
        int screenWidth = (getActivity().getWindowManager().getDefaultDisplay().getWidth());

        if (width > screenWidth) {

            final ImageView backImage = new ImageView(getActivity());
            backImage.setImageResource(R.drawable.back);
            backImage.setColorFilter(Color.parseColor("#585959"));
            backImage.setBackgroundResource(R.drawable.bg_1);
            LinearLayout.LayoutParams paramsx = new LinearLayout.LayoutParams(100, 100);
            backImage.setPadding(20, 20, 20, 20);
            paramsx.setMargins(5, 0, 5, 0);
            backImage.setLayoutParams(paramsx);
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goUp();
                }
            });
            directoryButtons.addView(backImage, 0);
            backImage.measure(0, 0);

            width += backImage.getMeasuredWidth();

            while (width > screenWidth && directoryButtons.getChildCount() > 2) {
                View view = directoryButtons.getChildAt(1);
                width -= view.getMeasuredWidth();
                directoryButtons.removeViewAt(1);
            }
        }
    }


    /**
     * The file is rebuilt from the current directory and the row's name, so an ad row opens the
     * same file as its source. The tapped row becomes the popup anchor, and a directory counts as
     * one step down.
     */
    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);

        FileListAdapter adapter = (FileListAdapter) getListAdapter();
        if (adapter != null) {
            lastClickedView = view;
            FileItem item = (FileItem) adapter.getItem(position);
            File file = FileUtils.join(currentDirectory.getAbsolutePath(),
                    item.getName());

            if (file != null) {
                if (file.isDirectory()) {
                    stepsBack++;
                }
                changeDirectory(file);
            }

        }
    }

    /**
     * Called from onViewCreated before the start directory is chosen.
     */
    private void initRootPath() {
        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    }


}
