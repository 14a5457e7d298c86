/*
 * Shows a screen of horizontal book rows, one per genre plus an auto-scrolling slider at the top,
 * filled from the "Categories" node of Firebase Realtime Database. onCreate wires each
 * RecyclerView to an adapter built over a list field the activity owns. It then starts two
 * main-thread timers: one moves the slider every 3 seconds, and one re-runs fetchDataFromFirebase
 * every 60 seconds on top of the immediate fetch at the end of onCreate. Each fetch swaps in a
 * single value listener whose onDataChange empties every list and refills it by matching
 * substrings in child keys, so the lists and adapters are state shared between the UI setup and
 * the database callback. A tap on any book opens BooksProfile with that book's fields as extras,
 * and a connectivity receiver toggles a no-internet popup. onDestroy tears down the receiver, both
 * timers and the listener in one place.
 */
package com.download.conekt.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.download.conekt.NetworkChangeReceiver;
import com.download.conekt.NetworkUtils;
import com.download.conekt.R;
import com.download.conekt.adapters.AllCategoriesAdapter;
import com.download.conekt.adapters.TopViewSliderAdapter;
import com.download.conekt.categoriesadapters.ChildrenAdapter;
import com.download.conekt.categoriesadapters.CookingAdapter;
import com.download.conekt.categoriesadapters.DiyAdapter;
import com.download.conekt.categoriesadapters.DramaAdapter;
import com.download.conekt.categoriesadapters.FictionAdapter;
import com.download.conekt.categoriesadapters.HealthAdapter;
import com.download.conekt.categoriesadapters.HistoryAdapter;
import com.download.conekt.categoriesadapters.MysteryAdapter;
import com.download.conekt.categoriesadapters.ParentingAdapter;
import com.download.conekt.categoriesadapters.PoetryAdapter;
import com.download.conekt.categoriesadapters.ReligionAdapter;
import com.download.conekt.categoriesadapters.RomanceAdapter;
import com.download.conekt.categoriesadapters.SelfHelpAdapter;
import com.download.conekt.categoriesadapters.TechnologyAdapter;
import com.download.conekt.categoriesadapters.TravelAdapter;
import com.download.conekt.entities.Book2;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AllCategoriesAdapter's click callback through onItemClick and the receiver's
 * NetworkChangeListener through onNetworkChanged. The Handlers post to the main thread's Looper,
 * and the Firebase Android SDK delivers onDataChange on the main thread. Because of that, the
 * lists below are read and written from one thread and are not locked.
 */
public class Categories extends AppCompatActivity implements AllCategoriesAdapter.OnItemClickListener,
        NetworkChangeReceiver.NetworkChangeListener {
    /**
     * Declared apart from the other row views, but onCreate wires it exactly like them, over
     * travelBookList and TravelAdapter.
     */
    private RecyclerView travelRecyclerView;
    private AllCategoriesAdapter allCategoriesAdapter;
    private HealthAdapter healthAdapter;
    private TechnologyAdapter technologyAdapter;
    /**
     * Adapter for the top slider. autoScrollRunnable reads its item count on every step to decide
     * when to wrap back to the first item.
     */
    private TopViewSliderAdapter topViewSliderAdapter;
    private  CookingAdapter cookingAdapter;
    private FictionAdapter fictionAdapter;
    private ChildrenAdapter childrenAdapter;
    private MysteryAdapter mysteryAdapter;
    private DramaAdapter dramaAdapter;
    private PoetryAdapter poetryAdapter;
    private ReligionAdapter religionAdapter;
    private SelfHelpAdapter selfHelpAdapter;
    private RomanceAdapter romanceAdapter;
    private HistoryAdapter historyAdapter;
    private DiyAdapter diyAdapter;
    private ParentingAdapter parentingAdapter;
    private TravelAdapter travelAdapter;
    /**
     * All of these are assigned by findViewById in onCreate and are null until then.
     * autoScrollRunnable reads topViewSliderRecyclerView, so its first run must come after that
     * assignment.
     */
    private RecyclerView healthRecyclerView, technologyRecyclerView, topViewSliderRecyclerView,
            cookingRecyclerView, fictionRecyclerView, childrenRecyclerView, mysteryRecyclerView,
            dramaRecyclerView, poetryRecyclerView, religionRecyclerView, selfHelpRecyclerView,
            romanceRecyclerView, historyRecyclerView, diyRecyclerView, parentingRecyclerView;
    /**
     * Built in onCreate with this activity as its listener, and unregistered in onDestroy. The two
     * calls must stay paired, because unregisterReceiver throws for a receiver that was never
     * registered.
     */
    private NetworkChangeReceiver networkChangeReceiver;

    /**
     * Each list is passed to its adapter's constructor in onCreate, then cleared and refilled in
     * place by onDataChange. The field is never reassigned, so every fetch works on the same
     * object that was handed to the adapter.
     */
    private List<Book2> healthBookList = new ArrayList<>();
    private List<Book2> technologyBookList = new ArrayList<>();
    /**
     * Feeds the top slider. Unlike the genre lists, it gets no setData call after the fetch loop
     * and is not counted in the logs. It is refreshed only by the notifyDataSetChanged inside the
     * loop.
     */
    private List<Book2> topViewSliderBookList = new ArrayList<>();
    private List<Book2> cookingBookList = new ArrayList<>();
    private List<Book2> fictionBookList = new ArrayList<>();
    private List<Book2> childrenBookList = new ArrayList<>();
    private List<Book2> mysteryBookList = new ArrayList<>();
    private List<Book2> dramaBookList = new ArrayList<>();
    private List<Book2> poetryBookList = new ArrayList<>();
    private List<Book2> religionBookList = new ArrayList<>();
    private List<Book2> selfHelpBookList = new ArrayList<>();
    private List<Book2> romanceBookList = new ArrayList<>();
    private List<Book2> travelBookList = new ArrayList<>();
    private List<Book2> historyBookList = new ArrayList<>();
    private List<Book2> diyBookList = new ArrayList<>();
    private List<Book2> parentingBookList = new ArrayList<>();



    /**
     * Created while the activity object is constructed, which happens on the main thread, so its
     * posts run there. Only autoScrollRunnable is posted to it.
     */
    private Handler autoScrollHandler = new Handler();
    /**
     * Assigned in onCreate rather than here. onDestroy clears every pending message on it, which
     * is what ends the refresh chain.
     */
    private Handler autoRefreshHandler;
    /** The one "Categories" listener fetchDataFromFirebase keeps attached. */
    private ValueEventListener categoriesListener;

    /**
     * Moves the slider one item per run and wraps to the start, then reposts itself, so once
     * started it fires every 3000 ms until onDestroy removes it. Example with 5 books: if the
     * first visible position is 2, the slider scrolls to 3. If it is 4, the test 4 < 4 fails and
     * the slider scrolls back to 0.
     */
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // The cast holds because onCreate gives this view a LinearLayoutManager.
            // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION, which is -1, when no
            // item is laid out.
            int currentPosition = ((LinearLayoutManager) topViewSliderRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int itemCount = topViewSliderAdapter.getItemCount();

            // itemCount - 1 is the last valid index. With an empty slider, currentPosition is -1
            // and itemCount is 0, so -1 < -1 is false and the else branch runs.
            if (currentPosition < itemCount - 1) {
                topViewSliderRecyclerView.smoothScrollToPosition(currentPosition + 1);
            } else {
                // Jumping back to 0 gives the slider its loop. smoothScrollToPosition animates the
                // move, so the wrap plays as a visible scroll back across the row.
                topViewSliderRecyclerView.smoothScrollToPosition(0);
            }

            // Reposting from inside run keeps a single chain alive. onDestroy stops it by calling
            // removeCallbacks with this same runnable instance.
            autoScrollHandler.postDelayed(this, 3000); // Delay in milliseconds
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, including the lookups inside
        // hideNoInternetPopup and showNoInternetPopup. Called any earlier, those lookups return
        // null.
        setContentView(R.layout.activity_categories);

        // Set the status bar and navigation bar color to transparent
        View decorView = getWindow().getDecorView();
        // Starts from the decor view's current flags and ORs new ones into them, so flags already
        // set are kept.
        int uiOptions = decorView.getSystemUiVisibility();
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // Together, these three flags let the layout extend under the status bar and the
        // navigation bar. The transparent bar colors set next let that content show through the
        // bars.
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        getWindow().setNavigationBarColor(android.graphics.Color.TRANSPARENT);

        // Check network connectivity and show or hide the no internet popup accordingly
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Sets the popup's starting state from a one-time check, made before the receiver
            // below is registered.
            hideNoInternetPopup();
        } else {
            showNoInternetPopup();
        }
        // Initialize the NetworkChangeReceiver and register it
        networkChangeReceiver = new NetworkChangeReceiver(this);
        // Filters for the platform connectivity broadcast. The receiver was given this activity as
        // its NetworkChangeListener, the interface that declares onNetworkChanged.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and released in onDestroy, so the receiver is registered only while this
        // activity exists.
        registerReceiver(networkChangeReceiver, intentFilter);
        //dismiss button in popup layout
        ImageView dismissButton = findViewById(R.id.dismissButton);
        // The dismiss button only hides the popup. A later call to showNoInternetPopup from
        // onNetworkChanged makes it visible again.
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideNoInternetPopup();
            }
        });





















        // The id looked up here is haalthRecyclerView. It has to match the id in
        // activity_categories exactly, or this returns null and the next line throws.
        healthRecyclerView = findViewById(R.id.haalthRecyclerView);
        // A horizontal, non-reversed list. Every row on this screen uses the same setup, and
        // autoScrollRunnable's cast depends on the slider having it.
        healthRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter receives the very list object that onDataChange clears and refills. That
        // callback uses healthAdapter, so it must not run before this line, and it cannot, because
        // the first fetch starts at the end of onCreate.
        healthAdapter = new HealthAdapter(healthBookList, this);
        healthRecyclerView.setAdapter(healthAdapter);

        // Each row's click listener builds the same Intent as onItemClick. The keys title,
        // coverResource, author, description and paragraphs are the names under which the values
        // travel, so a new book field has to be added to every one of these listeners.
        healthAdapter.setOnItemClickListener(new HealthAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Book2 book) {
                Intent intent = new Intent(Categories.this, BooksProfile.class);
                intent.putExtra("title", book.getTitle());
                intent.putExtra("coverResource", book.getCoverResource());
                intent.putExtra("author", book.getAuthor());
                intent.putExtra("description", book.getDescription());
                intent.putExtra("paragraphs", book.getParagraphs());
                // BooksProfile opens on top of this activity, which stays alive underneath. Only
                // onDestroy stops the slider, the refresh timer and the Firebase listener, so all
                // three keep running while the profile is shown.
                startActivity(intent);
            }
        });






        // Wired the same way as the health row. onDataChange fills technologyBookList from
        // children whose key contains technologyView.
        technologyRecyclerView = findViewById(R.id.technologyRecyclerView);
        technologyRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        technologyAdapter = new TechnologyAdapter(technologyBookList, this);
        technologyRecyclerView.setAdapter(technologyAdapter);

        technologyAdapter.setOnItemClickListener(new TechnologyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Book2 book) {
                // This and each of the other row listeners below passes the same five extras as
                // the health row.
                Intent intent = new Intent(Categories.this, BooksProfile.class);
                intent.putExtra("title", book.getTitle());
                intent.putExtra("coverResource", book.getCoverResource());
                intent.putExtra("author", book.getAuthor());
                intent.putExtra("description", book.getDescription());
                intent.putExtra("paragraphs", book.getParagraphs());
                startActivity(intent);
            }
        });


















        // The slider's view and adapter are both set well before autoScrollRunnable first runs,
        // which is 3000 ms after the post at the end of onCreate.
        topViewSliderRecyclerView = findViewById(R.id.topViewSliderRecyclerView);
        topViewSliderRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Built over topViewSliderBookList, which onDataChange fills from keys containing topView.
        topViewSliderAdapter = new TopViewSliderAdapter(topViewSliderBookList, this);
        topViewSliderRecyclerView.setAdapter(topViewSliderAdapter);

        topViewSliderAdapter.setOnItemClickListener(new TopViewSliderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Book2 book) {
                Intent intent = new Intent(Categories.this, BooksProfile.class);
                intent.putExtra("title", book.getTitle());
                intent.putExtra("coverResource", book.getCoverResource());
                intent.putExtra("author", book.getAuthor());
                intent.putExtra("description", book.getDescription());
                intent.putExtra("paragraphs", book.getParagraphs());
                startActivity(intent);
            }
        });























        // Filled from keys containing cookingView. Like the other genre rows, its adapter also
        // gets a setData call once each fetch loop ends.
        cookingRecyclerView = findViewById(R.id.cookingRecyclerView);
        cookingRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        cookingAdapter = new CookingAdapter(cookingBookList, this);
        cookingRecyclerView.setAdapter(cookingAdapter);

        cookingAdapter.setOnItemClickListener(new CookingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Book2 book) {
                Intent intent = new Intent(Categories.this, BooksProfile.class);
                intent.putExtra("title", book.getTitle());
                intent.putExtra("coverResource", book.getCoverResource());
                intent.putExtra("author", book.getAuthor());
                intent.putExtra("description", book.getDescription());
                intent.putExtra("paragraphs", book.getParagraphs());
                startActivity(intent);
            }
        });








        // Filled from keys containing fictionView. This row, and each of the others, scrolls on
        // its own and plays no part in the slider's timer.
        fictionRecyclerView = findViewById(R.id.fictionRecyclerView);
        fictionRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fictionAdapter = new FictionAdapter(fictionBookList, this);
        fictionRecyclerView.setAdapter(fictionAdapter);

        fictionAdapter.setOnItemClickListener(new FictionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Book2 book) {
                Intent intent = new Intent(Categories.this, BooksProfile.class);
                intent.putExtra("title", book.getTitle());
                intent.putExtra("coverResource", book.getCoverResource());
                intent.putExtra("author", book.getAuthor());
                intent.putExtra("description", book.getDescription());
                intent.putExtra("paragraphs", book.getParagraphs());
                startActivity(intent);
            }
        });









        // Filled from keys containing childrenView.
        childrenRecyclerView = findViewById(R.id.childrenRecyclerView);
        childrenRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        childrenAdapter = new ChildrenAdapter(childrenBookList, this);
        childrenRecyclerView.setAdapter(childrenAdapter);

        childrenAdapter.setOnItemClickListener(new ChildrenAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Book2 book) {
                Intent intent = new Intent(Categories.this, BooksProfile.class);
                intent.putExtra("title", book.getTitle());
                intent.putExtra("coverResource", book.getCoverResource());
                intent.putExtra("author", book.getAuthor());
                intent.putExtra("description", book.getDescription());
                intent.putExtra("paragraphs", book.getParagraphs());
                startActivity(intent);
            }
        });

























        // Filled from keys containing mysteryView.
        mysteryRecyclerView = findViewById(R.id.mysteryRecyclerView);
        mysteryRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mysteryAdapter = new MysteryAdapter(mysteryBookList, this);
        mysteryRecyclerView.setAdapter(mysteryAdapter);

        mysteryAdapter.setOnItemClickListener(new MysteryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Book2 book) {
                Intent intent = new Intent(Categories.this, BooksProfile.class);
                intent.putExtra("title", book.getTitle());
                intent.putExtra("coverResource", book.getCoverResource());
                intent.putExtra("author", book.getAuthor());
                intent.putExtra("description", book.getDescription());
                intent.putExtra("paragraphs", book.getParagraphs());
                startActivity(intent);
            }
        });



















        // Filled from keys containing dramaView.
        dramaRecyclerView = findViewById(R.id.dramaRecyclerView);
        dramaRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dramaAdapter = new DramaAdapter(dramaBookList, this);
        dramaRecyclerView.setAdapter(dramaAdapter);

        dramaAdapter.setOnItemClickListener(new DramaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Book2 book) {
                Intent intent = new Intent(Categories.this, BooksProfile.class);
                intent.putExtra("title", book.getTitle());
                intent.putExtra("coverResource", book.getCoverResource());
                intent.putExtra("author", book.getAuthor());
                intent.putExtra("description", book.getDescription());
                intent.putExtra("paragraphs", book.getParagraphs());
                startActivity(intent);
            }
        });














        // Filled from keys containing poetryView.
        poetryRecyclerView = findViewById(R.id.poetryRecyclerView);
        poetryRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        poetryAdapter = new PoetryAdapter(poetryBookList, this);
        poetryRecyclerView.setAdapter(poetryAdapter);

        poetryAdapter.setOnItemClickListener(new PoetryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Book2 book) {
                Intent intent = new Intent(Categories.this, BooksProfile.class);
                intent.putExtra("title", book.getTitle());
                intent.putExtra("coverResource", book.getCoverResource());
                intent.putExtra("author", book.getAuthor());
                intent.putExtra("description", book.getDescription());
                intent.putExtra("paragraphs", book.getParagraphs());
                startActivity(intent);
            }
        });
























        // Filled from keys containing religionView.
        religionRecyclerView = findViewById(R.id.religionRecyclerView);
        religionRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        religionAdapter = new ReligionAdapter(religionBookList, this);
        religionRecyclerView.setAdapter(religionAdapter);

        religionAdapter.setOnItemClickListener(new ReligionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Book2 book) {
                Intent intent = new Intent(Categories.this, BooksProfile.class);
                intent.putExtra("title", book.getTitle());
                intent.putExtra("coverResource", book.getCoverResource());
                intent.putExtra("author", book.getAuthor());
                intent.putExtra("description", book.getDescription());
                intent.putExtra("paragraphs", book.getParagraphs());
                startActivity(intent);
            }
        });















        // Filled from keys containing selfHelpView. The match is case-sensitive, because
        // String.contains compares characters exactly.
        selfHelpRecyclerView = findViewById(R.id.selfHelpRecyclerView);
        selfHelpRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selfHelpAdapter = new SelfHelpAdapter(selfHelpBookList, this);
        selfHelpRecyclerView.setAdapter(selfHelpAdapter);

        selfHelpAdapter.setOnItemClickListener(new SelfHelpAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Book2 book) {
                Intent intent = new Intent(Categories.this, BooksProfile.class);
                intent.putExtra("title", book.getTitle());
                intent.putExtra("coverResource", book.getCoverResource());
                intent.putExtra("author", book.getAuthor());
                intent.putExtra("description", book.getDescription());
                intent.putExtra("paragraphs", book.getParagraphs());
                startActivity(intent);
            }
        });
























        // Filled from keys containing romanceView.
        romanceRecyclerView = findViewById(R.id.romanceRecyclerView);
        romanceRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        romanceAdapter = new RomanceAdapter(romanceBookList, this);
        romanceRecyclerView.setAdapter(romanceAdapter);

        romanceAdapter.setOnItemClickListener(new RomanceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Book2 book) {
                Intent intent = new Intent(Categories.this, BooksProfile.class);
                intent.putExtra("title", book.getTitle());
                intent.putExtra("coverResource", book.getCoverResource());
                intent.putExtra("author", book.getAuthor());
                intent.putExtra("description", book.getDescription());
                intent.putExtra("paragraphs", book.getParagraphs());
                startActivity(intent);
            }
        });






        //travel view
        travelRecyclerView = findViewById(R.id.travelRecyclerView);
        // The travel row, filled from keys containing travelView, uses the same horizontal layout
        // as the others.
        travelRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        travelAdapter = new TravelAdapter(travelBookList, this);
        travelRecyclerView.setAdapter(travelAdapter);

        travelAdapter.setOnItemClickListener(new TravelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Book2 book) {
                Intent intent = new Intent(Categories.this, BooksProfile.class);
                intent.putExtra("title", book.getTitle());
                intent.putExtra("coverResource", book.getCoverResource());
                intent.putExtra("author", book.getAuthor());
                intent.putExtra("description", book.getDescription());
                intent.putExtra("paragraphs", book.getParagraphs());
                startActivity(intent);
            }
        });








        //history view
        historyRecyclerView = findViewById(R.id.historyRecyclerView);
        // Filled from keys containing historyView.
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        historyAdapter = new HistoryAdapter(historyBookList, this);
        historyRecyclerView.setAdapter(historyAdapter);

        historyAdapter.setOnItemClickListener(new HistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Book2 book) {
                Intent intent = new Intent(Categories.this, BooksProfile.class);
                intent.putExtra("title", book.getTitle());
                intent.putExtra("coverResource", book.getCoverResource());
                intent.putExtra("author", book.getAuthor());
                intent.putExtra("description", book.getDescription());
                intent.putExtra("paragraphs", book.getParagraphs());
                startActivity(intent);
            }
        });




        //diy view
        diyRecyclerView = findViewById(R.id.diyRecyclerView);
        // Filled from keys containing diyView.
        diyRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        diyAdapter = new DiyAdapter(diyBookList, this);
        diyRecyclerView.setAdapter(diyAdapter);

        diyAdapter.setOnItemClickListener(new DiyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Book2 book) {
                Intent intent = new Intent(Categories.this, BooksProfile.class);
                intent.putExtra("title", book.getTitle());
                intent.putExtra("coverResource", book.getCoverResource());
                intent.putExtra("author", book.getAuthor());
                intent.putExtra("description", book.getDescription());
                intent.putExtra("paragraphs", book.getParagraphs());
                startActivity(intent);
            }
        });






        //parenting view
        parentingRecyclerView = findViewById(R.id.parentingRecyclerView);
        // Filled from keys containing parentingView. This is the last row that onCreate wires
        // before it starts the timers.
        parentingRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        parentingAdapter = new ParentingAdapter(parentingBookList, this);
        parentingRecyclerView.setAdapter(parentingAdapter);

        parentingAdapter.setOnItemClickListener(new ParentingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Book2 book) {
                Intent intent = new Intent(Categories.this, BooksProfile.class);
                intent.putExtra("title", book.getTitle());
                intent.putExtra("coverResource", book.getCoverResource());
                intent.putExtra("author", book.getAuthor());
                intent.putExtra("description", book.getDescription());
                intent.putExtra("paragraphs", book.getParagraphs());
                startActivity(intent);
            }
        });



        // Create a Handler and a Runnable to periodically fetch data and update adapters
        autoRefreshHandler = new Handler();
        // 60000 ms is one minute. The first timed refresh lands one minute after onCreate, and the
        // direct fetch at the bottom of onCreate covers the start.
        long refreshIntervalMillis = 60000; // Refresh interval in milliseconds

        // A local variable that reposts itself through this. It needs no field because onDestroy
        // stops it by clearing the whole handler, not by reference.
        Runnable autoRefreshRunnable = new Runnable() {
            @Override
            public void run() {
                // Each call replaces the value listener. Adding a value listener makes Firebase
                // deliver the node's current data straight away, so every tick reloads all rows
                // even when nothing changed.
                fetchDataFromFirebase(); // Call the method to fetch data and update adapters
                // The chain keeps going after onCreate returns, until onDestroy removes it.
                autoRefreshHandler.postDelayed(this, refreshIntervalMillis);
            }
        };

        // Starts the refresh chain. From here on, each run schedules the next.
        autoRefreshHandler.postDelayed(autoRefreshRunnable, refreshIntervalMillis);




        // The first slider step comes 3000 ms after onCreate, and the runnable keeps that same
        // pace afterwards.
        autoScrollHandler.postDelayed(autoScrollRunnable, 3000); // Delay in milliseconds


        // Fetch data from Firebase
        fetchDataFromFirebase();
    }

    /**
     * Callback for AllCategoriesAdapter.OnItemClickListener. It builds the same Intent as the
     * per-row listeners in onCreate, so the extra keys must be kept in step across all of them.
     */
    @Override
    public void onItemClick(Book2 book) {
        // Open the book profile and pass the book data to it
        Intent intent = new Intent(this, BooksProfile.class);
        intent.putExtra("title", book.getTitle());
        intent.putExtra("coverResource", book.getCoverResource());
        intent.putExtra("author", book.getAuthor());
        intent.putExtra("description", book.getDescription());
        intent.putExtra("paragraphs", book.getParagraphs());
        startActivity(intent);
    }

















    /**
     * Attaches one live value listener to the Categories node, replacing the previous one. It is
     * called once from onCreate and then every minute from the refresh runnable. The result
     * arrives later, in onDataChange, which rebuilds every book list from the full snapshot.
     */
    private void fetchDataFromFirebase() {
        // Builds a fresh reference to the same path on every call. onDestroy builds its own
        // reference the same way to remove the listener, so the "Categories" string must match in
        // both places.
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference().child("Categories");

        // A refresh replaces the listener the last fetch attached, so only one stays.
        if (categoriesListener != null) {
            // On the first call categoriesListener is still null, so this removal is skipped.
            databaseReference.removeEventListener(categoriesListener);
        }
        // addValueEventListener returns the listener it was given. Keeping it lets the next fetch
        // and onDestroy remove this exact instance.
        categoriesListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Clear the existing data from all book lists
                healthBookList.clear();
                // Clearing first means a child deleted from the database also disappears from its
                // row. Without it, every delivery would append another copy of each book.
                cookingBookList.clear();
                technologyBookList.clear();
                topViewSliderBookList.clear();
                fictionBookList.clear();
                childrenBookList.clear();
                mysteryBookList.clear();
                dramaBookList.clear();
                poetryBookList.clear();
                religionBookList.clear();
                selfHelpBookList.clear();
                romanceBookList.clear();
                travelBookList.clear();
                historyBookList.clear();
                diyBookList.clear();
                parentingBookList.clear();



                // Each child is tested against every category with separate if statements rather
                // than else-if. A key containing two of the substrings therefore lands in both
                // lists; for example, a key containing both topView and healthView adds the same
                // book to the slider and the health row. Keys that match none are skipped.
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    // Sort each child node into its category by the text contained in its key

                    if (snapshot.getKey() != null && snapshot.getKey().contains("healthView")) {
                        // getValue(String.class) returns null when that child is absent, so a
                        // Book2 may carry null fields. Such a book is added to its list as is.
                        String title = snapshot.child("title").getValue(String.class);
                        String coverResource = snapshot.child("coverResource").getValue(String.class);
                        String author = snapshot.child("author").getValue(String.class);
                        String description = snapshot.child("description").getValue(String.class);
                        String paragraphs = snapshot.child("paragraphs").getValue(String.class);

                        // Create a Book object and add it to the bookList
                        Book2 book = new Book2(title, coverResource, author, description, paragraphs);
                        healthBookList.add(book);
                        // Called once per matching child. A category with 3 books in one snapshot
                        // notifies its adapter 3 times before the setData call below.
                        healthAdapter.notifyDataSetChanged();
                    }



                    // The getKey null guard repeats in each branch. The same five child names are
                    // read for every category.
                    if (snapshot.getKey() != null && snapshot.getKey().contains("technologyView")) {
                        String title = snapshot.child("title").getValue(String.class);
                        String coverResource = snapshot.child("coverResource").getValue(String.class);
                        String author = snapshot.child("author").getValue(String.class);
                        String description = snapshot.child("description").getValue(String.class);
                        String paragraphs = snapshot.child("paragraphs").getValue(String.class);

                        // Create a Book object and add it to the bookList
                        Book2 book = new Book2(title, coverResource, author, description, paragraphs);
                        // Technology books are added in snapshot child order, which for Firebase
                        // is key order by default.
                        technologyBookList.add(book);
                        technologyAdapter.notifyDataSetChanged();
                    }







                    // Check if the current child node has a key that contains "topView"
                    if (snapshot.getKey() != null && snapshot.getKey().contains("topView")) {
                        // Get the book data from the current snapshot
                        String title = snapshot.child("title").getValue(String.class);
                        String coverResource = snapshot.child("coverResource").getValue(String.class);
                        String author = snapshot.child("author").getValue(String.class);
                        String description = snapshot.child("description").getValue(String.class);
                        String paragraphs = snapshot.child("paragraphs").getValue(String.class);

                        // Create a Book object and add it to the bookList
                        Book2 book = new Book2(title, coverResource, author, description, paragraphs);
                        // The slider's list is refreshed only by this per-book notify. The setData
                        // calls after the loop do not include it.
                        topViewSliderBookList.add(book);
                        topViewSliderAdapter.notifyDataSetChanged();
                    }








                    // Cooking keys follow the same pattern. If a snapshot has no cookingView keys,
                    // the list stays empty after the clear above.
                    if (snapshot.getKey() != null && snapshot.getKey().contains("cookingView")) {
                        String title = snapshot.child("title").getValue(String.class);
                        String coverResource = snapshot.child("coverResource").getValue(String.class);
                        String author = snapshot.child("author").getValue(String.class);
                        String description = snapshot.child("description").getValue(String.class);
                        String paragraphs = snapshot.child("paragraphs").getValue(String.class);

                        // Create a Book object and add it to the bookList
                        Book2 book = new Book2(title, coverResource, author, description, paragraphs);
                        cookingBookList.add(book);
                        cookingAdapter.notifyDataSetChanged();
                    }










                    if (snapshot.getKey() != null && snapshot.getKey().contains("fictionView")) {
                        String title = snapshot.child("title").getValue(String.class);
                        String coverResource = snapshot.child("coverResource").getValue(String.class);
                        String author = snapshot.child("author").getValue(String.class);
                        String description = snapshot.child("description").getValue(String.class);
                        String paragraphs = snapshot.child("paragraphs").getValue(String.class);

                        // Create a Book object and add it to the bookList
                        Book2 book = new Book2(title, coverResource, author, description, paragraphs);
                        // Fiction books are appended to the list that FictionAdapter was built
                        // with in onCreate.
                        fictionBookList.add(book);
                        fictionAdapter.notifyDataSetChanged();

                    }








                    if (snapshot.getKey() != null && snapshot.getKey().contains("childrenView")) {
                        String title = snapshot.child("title").getValue(String.class);
                        String coverResource = snapshot.child("coverResource").getValue(String.class);
                        String author = snapshot.child("author").getValue(String.class);
                        String description = snapshot.child("description").getValue(String.class);
                        String paragraphs = snapshot.child("paragraphs").getValue(String.class);

                        // Create a Book object and add it to the bookList
                        Book2 book = new Book2(title, coverResource, author, description, paragraphs);
                        // Children books follow the same add-then-notify pattern as the categories
                        // above.
                        childrenBookList.add(book);
                        childrenAdapter.notifyDataSetChanged();

                    }

                    if (snapshot.getKey() != null && snapshot.getKey().contains("mysteryView")) {
                        String title = snapshot.child("title").getValue(String.class);
                        String coverResource = snapshot.child("coverResource").getValue(String.class);
                        String author = snapshot.child("author").getValue(String.class);
                        String description = snapshot.child("description").getValue(String.class);
                        String paragraphs = snapshot.child("paragraphs").getValue(String.class);

                        // Create a Book object and add it to the bookList
                        Book2 book = new Book2(title, coverResource, author, description, paragraphs);
                        // Mystery books follow the same pattern, with one notify per book.
                        mysteryBookList.add(book);
                        mysteryAdapter.notifyDataSetChanged();

                    }




                    if (snapshot.getKey() != null && snapshot.getKey().contains("dramaView")) {
                        String title = snapshot.child("title").getValue(String.class);
                        String coverResource = snapshot.child("coverResource").getValue(String.class);
                        String author = snapshot.child("author").getValue(String.class);
                        String description = snapshot.child("description").getValue(String.class);
                        String paragraphs = snapshot.child("paragraphs").getValue(String.class);

                        // Create a Book object and add it to the bookList
                        Book2 book = new Book2(title, coverResource, author, description, paragraphs);
                        // Drama books follow the same pattern.
                        dramaBookList.add(book);
                        dramaAdapter.notifyDataSetChanged();
                    }






                    if (snapshot.getKey() != null && snapshot.getKey().contains("poetryView")) {
                        String title = snapshot.child("title").getValue(String.class);
                        String coverResource = snapshot.child("coverResource").getValue(String.class);
                        String author = snapshot.child("author").getValue(String.class);
                        String description = snapshot.child("description").getValue(String.class);
                        String paragraphs = snapshot.child("paragraphs").getValue(String.class);

                        // Create a Book object and add it to the bookList
                        Book2 book = new Book2(title, coverResource, author, description, paragraphs);
                        // Poetry books follow the same pattern.
                        poetryBookList.add(book);
                        poetryAdapter.notifyDataSetChanged();
                    }









                    if (snapshot.getKey() != null && snapshot.getKey().contains("religionView")) {
                        String title = snapshot.child("title").getValue(String.class);
                        String coverResource = snapshot.child("coverResource").getValue(String.class);
                        String author = snapshot.child("author").getValue(String.class);
                        String description = snapshot.child("description").getValue(String.class);
                        String paragraphs = snapshot.child("paragraphs").getValue(String.class);

                        // Create a Book object and add it to the bookList
                        Book2 book = new Book2(title, coverResource, author, description, paragraphs);
                        // Religion books follow the same pattern.
                        religionBookList.add(book);
                        religionAdapter.notifyDataSetChanged();
                    }





                    if (snapshot.getKey() != null && snapshot.getKey().contains("selfHelpView")) {
                        String title = snapshot.child("title").getValue(String.class);
                        String coverResource = snapshot.child("coverResource").getValue(String.class);
                        String author = snapshot.child("author").getValue(String.class);
                        String description = snapshot.child("description").getValue(String.class);
                        String paragraphs = snapshot.child("paragraphs").getValue(String.class);

                        // Create a Book object and add it to the bookList
                        Book2 book = new Book2(title, coverResource, author, description, paragraphs);
                        // Self-help books follow the same pattern; the substring checked is
                        // selfHelpView, with exactly that casing.
                        selfHelpBookList.add(book);
                        selfHelpAdapter.notifyDataSetChanged();
                    }



                    if (snapshot.getKey() != null && snapshot.getKey().contains("romanceView")) {
                        String title = snapshot.child("title").getValue(String.class);
                        String coverResource = snapshot.child("coverResource").getValue(String.class);
                        String author = snapshot.child("author").getValue(String.class);
                        String description = snapshot.child("description").getValue(String.class);
                        String paragraphs = snapshot.child("paragraphs").getValue(String.class);

                        // Create a Book object and add it to the bookList
                        Book2 book = new Book2(title, coverResource, author, description, paragraphs);
                        // Romance books follow the same pattern.
                        romanceBookList.add(book);
                        romanceAdapter.notifyDataSetChanged();

                    }




                    if (snapshot.getKey() != null && snapshot.getKey().contains("travelView")) {
                        String title = snapshot.child("title").getValue(String.class);
                        String coverResource = snapshot.child("coverResource").getValue(String.class);
                        String author = snapshot.child("author").getValue(String.class);
                        String description = snapshot.child("description").getValue(String.class);
                        String paragraphs = snapshot.child("paragraphs").getValue(String.class);

                        // Create a Book object and add it to the bookList
                        Book2 book = new Book2(title, coverResource, author, description, paragraphs);
                        // Travel books follow the same pattern.
                        travelBookList.add(book);
                        travelAdapter.notifyDataSetChanged();
                    }






                    if (snapshot.getKey() != null && snapshot.getKey().contains("historyView")) {
                        String title = snapshot.child("title").getValue(String.class);
                        String coverResource = snapshot.child("coverResource").getValue(String.class);
                        String author = snapshot.child("author").getValue(String.class);
                        String description = snapshot.child("description").getValue(String.class);
                        String paragraphs = snapshot.child("paragraphs").getValue(String.class);

                        // Create a Book object and add it to the bookList
                        Book2 book = new Book2(title, coverResource, author, description, paragraphs);
                        // History books follow the same pattern.
                        historyBookList.add(book);
                        historyAdapter.notifyDataSetChanged();
                    }







                    if (snapshot.getKey() != null && snapshot.getKey().contains("diyView")) {
                        String title = snapshot.child("title").getValue(String.class);
                        String coverResource = snapshot.child("coverResource").getValue(String.class);
                        String author = snapshot.child("author").getValue(String.class);
                        String description = snapshot.child("description").getValue(String.class);
                        String paragraphs = snapshot.child("paragraphs").getValue(String.class);

                        // Create a Book object and add it to the bookList
                        Book2 book = new Book2(title, coverResource, author, description, paragraphs);
                        // DIY books follow the same pattern.
                        diyBookList.add(book);
                        diyAdapter.notifyDataSetChanged();
                    }







                    if (snapshot.getKey() != null && snapshot.getKey().contains("parentingView")) {
                        String title = snapshot.child("title").getValue(String.class);
                        String coverResource = snapshot.child("coverResource").getValue(String.class);
                        String author = snapshot.child("author").getValue(String.class);
                        String description = snapshot.child("description").getValue(String.class);
                        String paragraphs = snapshot.child("paragraphs").getValue(String.class);

                        // Create a Book object and add it to the bookList
                        Book2 book = new Book2(title, coverResource, author, description, paragraphs);
                        // Parenting is the last check in the loop body, so the next child starts
                        // again at the health test.
                        parentingBookList.add(book);
                        parentingAdapter.notifyDataSetChanged();
                    }

                }

                // Log the number of books retrieved per category
                Log.d("books", "Number of horizontal books retrieved: " + healthBookList.size());
                // This line, the one above and those below all log the same message. The counts
                // can be told apart only by their order: health, technology, cooking, fiction,
                // children, mystery, drama, poetry, religion, self help, romance, travel, history,
                // diy, parenting.
                Log.d("books", "Number of horizontal books retrieved: " + technologyBookList.size());
                Log.d("books", "Number of horizontal books retrieved: " + cookingBookList.size());
                Log.d("books", "Number of horizontal books retrieved: " + fictionBookList.size());
                Log.d("books", "Number of horizontal books retrieved: " + childrenBookList.size());
                Log.d("books", "Number of horizontal books retrieved: " + mysteryBookList.size());
                Log.d("books", "Number of horizontal books retrieved: " + dramaBookList.size());
                Log.d("books", "Number of horizontal books retrieved: " + poetryBookList.size());
                Log.d("books", "Number of horizontal books retrieved: " + religionBookList.size());
                Log.d("books", "Number of horizontal books retrieved: " + selfHelpBookList.size());
                Log.d("books", "Number of horizontal books retrieved: " + romanceBookList.size());
                Log.d("books", "Number of horizontal books retrieved: " + travelBookList.size());
                Log.d("books", "Number of horizontal books retrieved: " + historyBookList.size());
                Log.d("books", "Number of horizontal books retrieved: " + diyBookList.size());
                Log.d("books", "Number of horizontal books retrieved: " + parentingBookList.size());


                // Runs after the loop, so each adapter sees its finished list. Each adapter is
                // passed the same list object it was built with in onCreate.
                healthAdapter.setData(healthBookList);

                technologyAdapter.setData(technologyBookList);

                cookingAdapter.setData(cookingBookList);

                fictionAdapter.setData(fictionBookList);

                childrenAdapter.setData(childrenBookList);

                mysteryAdapter.setData(mysteryBookList);

                dramaAdapter.setData(dramaBookList);

                poetryAdapter.setData(poetryBookList);

                religionAdapter.setData(religionBookList);

                selfHelpAdapter.setData(selfHelpBookList);

                romanceAdapter.setData(romanceBookList);

                travelAdapter.setData(travelBookList);

                historyAdapter.setData(historyBookList);

                diyAdapter.setData(diyBookList);

                // That is 15 setData calls, one per genre row. The slider adapter is left out and
                // relies on the per-book notify above.
                parentingAdapter.setData(parentingBookList);


            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Only logged. The lists keep whatever the last successful delivery left in them,
                // and the next refresh tick attaches a fresh listener.
                Log.e("books", "Firebase data retrieval error: " + databaseError.getMessage());
            }
        });
    }












    /**
     * Looks up popUpLayout on every call, so it only works after setContentView. GONE also frees
     * the space the popup took in the layout.
     */
    private void hideNoInternetPopup() {
        // Hide the no internet popup view
        findViewById(R.id.popUpLayout).setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The receiver registered in onCreate is released here. Without this, the system would
        // keep a reference to the destroyed activity through the receiver. The slider, the refresh
        // and the "Categories" listener stop here too.
        super.onDestroy();
        // Make sure to unregister the receiver when the activity is destroyed
        unregisterReceiver(networkChangeReceiver);
        // Removes pending posts of this runnable instance only. That is enough, because it is the
        // only thing ever posted to autoScrollHandler.
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
        // A null token clears every pending callback and message, which ends the refresh chain
        // even though its runnable was a local variable in onCreate.
        autoRefreshHandler.removeCallbacksAndMessages(null);
        // categoriesListener was set by the fetch at the end of onCreate, so it is present here.
        // Removing it stops the deliveries that would otherwise keep calling into this activity's
        // adapters.
        FirebaseDatabase.getInstance().getReference().child("Categories").removeEventListener(categoriesListener);
    }

    /**
     * Callback from NetworkChangeReceiver.NetworkChangeListener. It only toggles the popup and
     * starts no fetch, so after a reconnect, fresh data appears with the next Firebase delivery or
     * refresh tick.
     */
    @Override
    public void onNetworkChanged(boolean isConnected) {
        // This method will be called whenever there is a change in network connectivity

        if (isConnected) {
            // Hide the no internet popup view
            hideNoInternetPopup();
        } else {
            // Show the no internet popup view
            showNoInternetPopup();
        }
    }

    /**
     * The counterpart of hideNoInternetPopup, with the same popUpLayout lookup. The dismiss button
     * wired in onCreate can hide the popup again.
     */
    private void showNoInternetPopup() {
        // Show the no internet popup view
        findViewById(R.id.popUpLayout).setVisibility(View.VISIBLE);
    }

    /**
     * Public, with a single View parameter, which is the signature Android's android:onClick
     * layout attribute calls. The view itself is not used.
     */
    public void openSearchActivity(View view) {
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
    }


}
