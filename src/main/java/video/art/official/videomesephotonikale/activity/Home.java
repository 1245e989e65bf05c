/*
 * Shows the app's project folders from external storage as rows of thumbnail grids and as a
 * searchable list, with a banner ad above them. onCreate only binds views and sets up the ad and
 * the image loader. The data is built in onResume, which rescans storage through refreshProjects,
 * scanProjectFolders and loadImages, then rebuilds the project rows and the ProjectAdapter list
 * and wires the search controls. The projects list is shared state: the rows, the search filter,
 * the close and back handlers and deleteProject all read or change it, so onResume must have run
 * before any of them.
 */
package video.art.official.videomesephotonikale.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.u.securekeys.SecureEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.ProjectAdapter;
import unnamed.ScreenUtils;
import unnamed.VideoFolder;
import unnamed.VideoItem;
import unnamed.VideoThumbAdapter;

import video.art.official.videomesephotonikale.R;

public class Home extends Activity {
  ScrollView scrollView;
  View rowView;
  LinearLayout container;
  ImageView backButton;
  ImageLoader imageLoader;
  LayoutInflater inflater;
  RowHolder rowHolder;
  VideoThumbAdapter imageAdapter;

  ProjectAdapter listAdapter;
  GridView gridView;
  /**
   * Full, unfiltered list, rebuilt on each onResume. The search filter reads it, and closing
   * search hands it back to listAdapter.
   */
  private List<VideoFolder> projects;
  /**
   * Folders found by the last scan, newest first. refreshProjects turns each one into a project.
   */
  private ArrayList<VideoFolder> folders;
  private EditText searchInput;
  /**
   * defaultBar and searchBar are swapped so only one shows at a time. The visibility of searchBar
   * is how onBackPressed and deleteProject tell that search is open.
   */
  private RelativeLayout defaultBar;
  private LinearLayout searchBar;
  private ImageView searchButton;
  private ImageView closeButton;
  private InputMethodManager inputMethodManager;
  private FrameLayout adContainer;

  View.OnClickListener backListener = new View.OnClickListener() {
    @Override
    public void onClick(View arg0) {
      finish();
    }
  };

  int rowCount = 0;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_home);


    // Must be bound before loadAd, because the ad listener adds the loaded banner into this
    // container.
    adContainer = (FrameLayout) findViewById(R.id.adMobView);
    loadAd();

    backButton = (ImageView) findViewById(R.id.btn_back);
    backButton.setOnClickListener(backListener);

    scrollView = (ScrollView) findViewById(R.id.scroll_view);

    inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

    initContainer();

    inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    initImageLoader();
    searchInput = (EditText) findViewById(R.id.inputSearch);
    defaultBar = (RelativeLayout) findViewById(R.id.rv1);
    searchBar = (LinearLayout) findViewById(R.id.llRemove);
    searchButton = (ImageView) findViewById(R.id.btn_search);
    closeButton = (ImageView) findViewById(R.id.btn_close);
    // Start with the normal bar showing and search hidden; the search button set up in onResume
    // swaps them.
    defaultBar.setVisibility(View.VISIBLE);
    searchBar.setVisibility(View.GONE);
  }

  private void loadAd() {
    // No ad view is created when ads are disabled, and the container keeps its layout content.
    if (AdConfig.adsEnabled) {
      final AdView adView = new AdView(this);
      adView.setAdSize(AdSize.BANNER);
      // The unit id is read through AdConfig.getSetting, using the value SecureEnvironment holds
      // under the key admob_banner.
      adView.setAdUnitId(AdConfig.getSetting(this,SecureEnvironment.getString("admob_banner")));

      adView.setAdListener(new AdListener() {
        @Override
        public void onAdLoaded() {
          super.onAdLoaded();
          // Clears whatever the container held so the banner becomes its only child.
          if (adContainer != null)
            adContainer.removeAllViews();
          adContainer.addView(adView);
        }
      });
      AdRequest adRequest = new AdRequest.Builder().build();
      adView.loadAd(adRequest);
      // The container is emptied as soon as the request is sent, so the old content is gone until
      // onAdLoaded adds the banner.
      if (adContainer != null)
        adContainer.removeAllViews();
    }
  }

  /**
   * Case-insensitive match of project names against the query; the input list is left unchanged.
   * Example: query "Ab" becomes "ab", so "My Abc" ("my abc") is kept and "Trip" is dropped.
   */
  private List<VideoFolder> filterProjects(List<VideoFolder> allProjects,String query) {
    query = query.toLowerCase();

    final List<VideoFolder> filteredProjectList = new ArrayList<VideoFolder>();
    for (final VideoFolder project : allProjects) {
      final String name = project.getName().toLowerCase();
      // For queries longer than one character a name must contain the query. For a single
      // character it is kept if it starts with or contains it, so both branches keep any name
      // containing the query.
      if (query.length() > 1) {
        if (name.contains(query)) {
          filteredProjectList.add(project);
        }
      } else {
        if (name.startsWith(query)) {
          filteredProjectList.add(project);
        } else if (name.contains(query)) {
          filteredProjectList.add(project);
        }
      }
    }
    return filteredProjectList;
  }

  private void initContainer() {
    container = (LinearLayout) findViewById(R.id.ll_container);
  }

  //all user created folders
  private Boolean refreshProjects() {

    // A fresh list each time, so repeated onResume calls don't duplicate projects. The method
    // always returns true and the caller ignores the result.
    projects = new ArrayList<>();

    scanProjectFolders();

    for (VideoFolder folder : folders) {
      VideoFolder project =
          createProject(folder.getName(),folder.getPath(),folder.getModifiedTime());

      // Thumbnails come from a scan of the project's own folder, done here while the project is
      // built.
      project.setVideos(loadImages(project));
      projects.add(project);
    }

    return true;
  }

  //scan the app folder for non-empty project folders (newest first), deleting other entries
  private void scanProjectFolders() {

    // Root of all projects: a folder, named by the app_folder_name string resource, directly under
    // external storage.
    final String rootImagePath =
        Environment.getExternalStorageDirectory().getPath() + "/"
            + getResources().getString(R.string.app_folder_name);

    folders = new ArrayList<>();
    File folderDir = new File(rootImagePath);
    // list() is null when the folder is missing or can't be read, for example without the
    // storage permission.
    String[] names = folderDir.list();
    if (names != null) {
      for (String name : names) {
        File projectFolder = new File(rootImagePath + "/" + name);

        // Plain files and empty directories in the root are deleted rather than listed, so only
        // non-empty folders become projects.
        if (!projectFolder.isDirectory() || projectFolder.listFiles().length == 0) {
          projectFolder.delete();
        } else {
          VideoFolder project = new VideoFolder();
          project.setName(name);
          project.setPath(projectFolder.getPath());
          // The folder's last-modified time in milliseconds as text, for sorting below.
          project.setModifiedTime(String.valueOf(projectFolder.lastModified()));
          folders.add(project);
        }
      }

      // Raw Comparator with casts; every element is a VideoFolder because only those are added
      // above.
      Collections.sort(folders,new Comparator() {
        @Override
        public int compare(Object o1,Object o2) {
          return compareFolders((VideoFolder) o1,(VideoFolder) o2);
        }

        public int compareFolders(VideoFolder folder1,VideoFolder folder2) {
          // Times are compared as strings, folder2 against folder1, giving descending order so the
          // newest comes first. For millisecond values with the same number of digits, string
          // order matches numeric order.
          return folder2.getModifiedTime().compareTo(folder1.getModifiedTime());
        }
      });
    }
  }

  /**
   * Copies name, path and time into a new VideoFolder; it has no videos until refreshProjects
   * calls setVideos.
   */
  private VideoFolder createProject(String projectName,String projectPath,String projectModifiedTime) {
    return new VideoFolder(projectName,projectPath,projectModifiedTime);
  }

  /**
   * True for finite integral values, for example 2.0 gives true and 1.25 gives false. NaN fails
   * the equality, and infinity is excluded explicitly.
   */
  public static boolean isWholeNumber(double value) {
    return value == Math.floor(value) && !Double.isInfinite(value);
  }

  /**
   * Keeps only entries whose names end in "jpg" (case-sensitive, no dot required). Each VideoItem
   * gets the file name, its absolute path and the project folder path. A missing folder gives an
   * empty list.
   */
  private List<VideoItem> loadImages(VideoFolder project) {
    List<VideoItem> list = new ArrayList<>();
    File folderDir = new File(project.getPath());
    String projectPath = project.getPath();
    if (folderDir.exists()) {
      for (String image : folderDir.list()) {
        File imageFile = new File(project.getPath() + "/" + image);

        if (imageFile.getName().endsWith("jpg")) {
          list.add(new VideoItem(imageFile.getName(),imageFile.getAbsolutePath(),projectPath));
        }
      }
    }
    return list;
  }

  /**
   * Removes the project from both lists, from disk and from the row container. The folder path is
   * rebuilt from the root and the project name, so it matches what scanProjectFolders found.
   */
  public void deleteProject(VideoFolder project) {
    String path = Environment.getExternalStorageDirectory().getPath();
    final String rootImagePath = path + "/" + getResources().getString(R.string.app_folder_name);
    File projDirPath = new File(rootImagePath + "/" + project.getName());
    folders.remove(project);
    if (projDirPath.exists()) {
      deleteRecursively(projDirPath);
    }
    projects.remove(project);
    // Rows are found by tag because onResume tags each row view with its project.
    container.removeView(container.findViewWithTag(project));
    // If search is open, it is closed and the list is reset to the full project list, so the
    // deleted project can't linger in a filtered view.
    if (searchBar.getVisibility() == View.VISIBLE) {
      searchBar.setVisibility(View.GONE);
      defaultBar.setVisibility(View.VISIBLE);
      listAdapter.setAlbums(projects);
      InputMethodManager imm =
          (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(searchInput.getWindowToken(),0);
    }
  }

  /**
   * Depth-first delete: children go before their directory, because a directory can only be
   * deleted once it is empty.
   */
  public boolean deleteRecursively(File directory) {

    if (directory.isDirectory()) {
      for (String child : directory.list()) {
        boolean childSuccess = deleteRecursively(new File(directory,child));
        // Stops at the first child that fails and returns false, leaving that child, its unvisited
        // siblings and the directory in place.
        if (!childSuccess) {
          return false;
        }
      }
    }

    //File (or dir with no children) allows to delete
    boolean deleteSuccess = directory.delete();
    //Tell the media scanner to get rid of deleted files
    Intent updateMedia = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    // A scan broadcast is sent for every path that is visited, whether or not the delete
    // succeeded, so the media store can drop entries for removed files.
    updateMedia.setData(Uri.fromFile(directory));
    sendBroadcast(updateMedia);
    return deleteSuccess;
  }

  // open the share screen for an image of a project
  public void openShareActivity(String path,String pname,int position) {

    Intent shareIntent = new Intent(Home.this,ShareSnapActivity.class);
    shareIntent.putExtra("imgpath",path);
    shareIntent.putExtra("pos",position);
    shareIntent.putExtra("projname",pname);
    shareIntent.putExtra("fromlist",false);
    startActivity(shareIntent);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Storage is rescanned on every resume, so folders added or removed elsewhere show up before
    // the rows are rebuilt.
    refreshProjects();
    container.removeAllViews();
    for (final VideoFolder project : projects) {
      rowHolder = new RowHolder();
      rowView = inflater.inflate(R.layout.row_myproj_list,null);
      List<VideoItem> allImages = project.getVideos();
      // Grids show four thumbnails per row, so the row count is size/4 rounded up. Example: 5
      // images give 1.25, which is not whole, so 2 rows; 8 give 2.0, so 2 rows; 0 give 0 rows.
      double exactRows = (double) allImages.size() / 4;
      Log.e("",
          " == size ==" + allImages.size());
      int gridRows = 0;
      if (isWholeNumber(exactRows)) {
        gridRows = (int) (exactRows);
      } else {
        gridRows = (int) (exactRows + 1.0);

      }
      Log.e("","size of all" + gridRows);
      // 88 dp per grid row, converted to pixels. Example: 2 rows give 176 dp; an empty project
      // gets a zero-height grid.
      int dpHeight = gridRows * 88;
      Log.e("","dp To Pixel " + ScreenUtils.dpToPx(dpHeight));
      int updatedHeight = ScreenUtils.dpToPx(dpHeight);

      int height = gridRows * 190;

      Log.e("",
          " == height == "
              + height);

      rowHolder.imageGrid = (GridView) rowView.findViewById(R.id.gvImageList);
      // The grid gets a fixed height from its row count rather than wrapping its content.
      LinearLayout.LayoutParams viewparam =
          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
              updatedHeight);
      rowHolder.imageGrid.setLayoutParams(viewparam);
      imageAdapter = new VideoThumbAdapter(this,allImages);
      rowHolder.imageGrid.setAdapter(imageAdapter);
      imageAdapter.notifyDataSetChanged();
      rowHolder.imageGrid.invalidateViews();
      rowHolder.projectList = (LinearLayout) rowView.findViewById(R.id.llProjectList);
      rowHolder.titleView = (TextView) rowView.findViewById(R.id.tvMyProjectTitle);
      rowHolder.deleteButton = (ImageView) rowView.findViewById(R.id.btnDelete);
      // Tag chain: the delete button holds its row and the row holds its project. The dialog
      // follows this chain to find what to delete, and deleteProject finds the row by the same
      // tag.
      rowView.setTag(project);
      rowHolder.deleteButton.setTag(rowView);
      rowHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
          DialogInterface.OnClickListener dialogClickListener =
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,int which) {
                  switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:

                      // view is the delete button, so its tag is the row, and the row's tag is the
                      // VideoFolder.
                      View v = (View) view.getTag();
                      //delete from Projects

                      deleteProject((VideoFolder) v.getTag());
                      //delete row
                      Toast.makeText(getApplicationContext(),"Delete successfully..",
                          Toast.LENGTH_SHORT).show();
                      container.removeView(v);
                      break;

                    case DialogInterface.BUTTON_NEGATIVE:
                      // No button clicked
                      break;
                  }
                }
              };

          AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
          builder.setMessage("Delete this snaps?").setPositiveButton("Yes",dialogClickListener)
              .setNegativeButton("No",dialogClickListener).show();
        }
      });
      rowHolder.titleView.setText(project.getName());
      container.addView(rowView);
      rowCount++;
    }

    // A second view of the same projects, as a list whose adapter the search field filters.
    gridView = (GridView) findViewById(R.id.gvList);
    listAdapter = new ProjectAdapter(this,imageLoader,projects);
    gridView.setAdapter(listAdapter);

    Log.i("jj","onResume: 101" + projects.size());
    // Opening search swaps the bars and forces the soft keyboard up for the input.
    searchButton.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View view) {
        searchBar.setVisibility(View.VISIBLE);
        defaultBar.setVisibility(View.GONE);
        searchInput.requestFocus();
        inputMethodManager.toggleSoftInputFromWindow(searchInput.getApplicationWindowToken(),
            InputMethodManager.SHOW_FORCED,0);
      }
    });

    // Closing search restores the full list and clears the text. Clearing fires onTextChanged with
    // empty text, which also installs a fresh adapter.
    closeButton.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View view) {
        searchBar.setVisibility(View.GONE);
        defaultBar.setVisibility(View.VISIBLE);
        listAdapter.setAlbums(projects);
        searchInput.setText("");
        inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(),0);
      }
    });

    searchInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s,int start,int count,int after) {

      }

      @Override
      public void onTextChanged(CharSequence s,int start,int before,int count) {
        // Non-empty text filters the current projects. With no projects at all, a toast is shown
        // and the list is hidden instead.
        if (searchInput.getText().length() > 0) {
          if (projects.size() > 0) {
            // Capture Text in EditText
            List<VideoFolder> filteredProjects = filterProjects(projects,s.toString());
            // Pass the filter text
            listAdapter.setAlbums(filteredProjects);
            gridView.setVisibility(View.VISIBLE);
          } else {
            Toast.makeText(Home.this,"No Images Found!",Toast.LENGTH_SHORT).show();
            gridView.setVisibility(View.GONE);
          }
        } else {
          // Empty text gives a new adapter over the full list rather than calling setAlbums on the
          // old one.
          listAdapter = new ProjectAdapter(Home.this,imageLoader,projects);
          gridView.setAdapter(listAdapter);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

  }

  class RowHolder {
    LinearLayout projectList;
    TextView titleView;
    GridView imageGrid;
    ImageView deleteButton;
  }

  /**
   * Rounded corners (radius 20 px), RGB_565 bitmaps, and memory and disk caching. The global
   * ImageLoader singleton is initialised with this configuration.
   */
  private void initImageLoader() {
    DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(20))
        .build();
    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).memoryCache(new WeakMemoryCache()).defaultDisplayImageOptions(options).build();

    imageLoader = ImageLoader.getInstance();
    imageLoader.init(config);
  }

  @Override
  public void onBackPressed() {
    // Back closes an open search first, doing the same reset as the close button; only when search
    // is closed does it leave the screen.
    if (searchBar.getVisibility() == View.VISIBLE) {
      searchBar.setVisibility(View.GONE);
      defaultBar.setVisibility(View.VISIBLE);
      listAdapter.setAlbums(projects);
      searchInput.setText("");
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(searchInput.getWindowToken(),0);
    } else {
      super.onBackPressed();
    }
  }
}
