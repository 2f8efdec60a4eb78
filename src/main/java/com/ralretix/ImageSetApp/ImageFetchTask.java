/*
 * Downloads one page of posts as JSON on a worker thread, turns each post that passes the
 * activity's filters into an AnImage, and hands the batch to the activity's grid. The chained
 * constructors set page size, tags, page and board. onPreExecute marks the activity as loading,
 * doInBackground fetches through downloadPage, reports per-post progress to onProgressUpdate and
 * posts the parsed list to the UI thread, and onPostExecute refreshes the grid and turns off
 * further loading on a download error or an empty result. State is shared directly with
 * MyActivity, whose flags, lists, adapter, progress bar and viewing settings are read and written
 * here.
 */
package com.ralretix.ImageSetApp;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralretix.ImageSetApp.comps.AnImage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Results travel through the activity's fields rather than the Void return value. AsyncTask allows
 * an instance to execute only once, so each page is fetched by a new task built with its own page
 * number.
 */
class ImageFetchTask extends AsyncTask<Void, Integer, Void> {
    final MyActivity activity;
    /**
     * Raw list of AnImage for this page, replaced with a fresh list in doInBackground. In
     * onPostExecute its size is the number of posts that passed the filter.
     */
    ArrayList images = new ArrayList();
    /**
     * Default base, kept unless the six-argument constructor replaces it with
     * activity.getSourceUrl(board). Query parameters are appended directly after it, so it must
     * end with the query separator.
     */
    String baseUrl = "http://konachan.com/post.json?";
    String responseBody = "";
    /**
     * Compared case-sensitively with "danbooru", "KonaChan" and "yandere" to pick JSON field
     * names, and used as the key written into activity.loadedSources. The shorter constructors
     * leave it empty, which matches none of those names.
     */
    String board = "";
    ObjectMapper mapper = new ObjectMapper();
    /**
     * Posts requested per page, sent as the limit parameter; 50 unless a constructor supplies
     * another value.
     */
    int limit = 50;
    String tags = "";
    int page = 1;
    /**
     * Set only when downloadPage throws an IOException. onPostExecute reads it to choose the
     * connection-error message over the empty-page one.
     */
    boolean hasError = false;
    Toast toast;
    private Context context;
    private AnImage currentImage;
    /**
     * Set to false in onPreExecute and to true in doInBackground. onPostExecute only updates the
     * grid when it is true.
     */
    boolean running = false;

    /**
     * Base constructor. The other constructors chain down to it, each adding one setting, and only
     * the six-argument form also resolves the base URL.
     */
    ImageFetchTask(MyActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    ImageFetchTask(MyActivity activity, Context context, int limit) {
        this(activity, context);
        this.limit = limit;
    }

    ImageFetchTask(MyActivity activity, Context context, int limit, String tags) {
        this(activity, context, limit);
        this.tags = tags;
    }

    ImageFetchTask(MyActivity activity, Context context, int limit, String tags, int page) {
        this(activity, context, limit, tags);
        this.page = page;
    }

    ImageFetchTask(MyActivity activity, Context context, int limit, String tags, int page, String board) {
        this(activity, context, limit, tags, page);
        this.board = board;
        // Runs at construction, on whichever thread builds the task. The same board string is also
        // kept for choosing field names and for loadedSources.
        this.baseUrl = activity.getSourceUrl(board);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Cleared so that the guard at the top of doInBackground lets this run fetch.
        this.running = false;
        //if a toast is already displayed, cancel it before showing another
        if(toast != null)
            toast.cancel();
        hasError = false;
        // Marked here, on the UI thread, so that a scroll event before doInBackground starts does
        // not ask for another page.
        activity.loading = true;
        // Progress restarts at 0; onProgressUpdate sets the maximum from the post count once
        // parsing begins.
        activity.progressBar.setProgress(0);
    }

    //runs after done fetching images
    @Override
    protected void onPostExecute(Void result){
        // Runs on the UI thread after doInBackground returns. Clearing activity.loading and all
        // the messages happen only inside this branch.
        if(!isCancelled() && running){
            activity.loadingView.setVisibility(View.GONE);
            GridView gridView = (GridView)  activity.findViewById(R.id.gridView);
            // Redraws with the items that the runnable posted from doInBackground has already
            // appended to activity.images.
            activity.adapter.notifyDataSetChanged();
            gridView.invalidateViews();
            activity.loading = false;
            if(activity.images.size() == 0){
                gridView.invalidate();
            }
            // A failed download and an empty result both mark this board in loadedSources and set
            // canLoadMore to false; they differ only in the message shown.
            if(hasError){
                Toast.makeText(activity, activity.getString(R.string.errorConnecting), Toast.LENGTH_LONG).show();
                activity.loadedSources.put(board, true);
                activity.canLoadMore = false;
            }
            else if (images.size() == 0){
                // Reached when the fetch succeeded but no post survived the filter. For example, a
                // page of 50 posts rated other than "s" with sfwMode on leaves the list empty
                // here.
                toast = Toast.makeText(activity, activity.getString(R.string.nothingHere), Toast.LENGTH_LONG);
                toast.show();
                activity.loadedSources.put(board, true);
                activity.canLoadMore = false;
            }
        }
    }

    @Override
    protected Void doInBackground(Void... voids){
        // onPreExecute has just cleared running, so on a normal run this guard passes and then
        // sets running to true, which onPostExecute requires before touching the grid.
        if(running){
            //If this task is already running, don't fetch again
            return null;
        }
        else
            //mark this task as running
            running = true;
        activity.loading = true;
        // Any exception in this block, including the rethrown IOException and failures while
        // reading JSON fields, is caught at the bottom and only printed. The task then returns
        // normally and onPostExecute still runs.
        try{
            // Create URL
            String url = baseUrl
                    + "limit=" + limit
                    + "&page=" + page
                    + "&tags=" + activity.getRatingQuery()
                    + tags.replace(' ', '+');
            // The URL above appends limit, page and tags to baseUrl. With limit 50, page 2 and
            // tags "blue sky", the query ends with "limit=50&page=2&tags=", then the activity's
            // rating query, then "blue+sky". Only spaces in tags are replaced; other characters
            // are sent as they are.
            try{
                responseBody = downloadPage(url);
            }catch (IOException e){
                // Set before rethrowing so that onPostExecute can tell a failed download from an
                // empty page. The new IOException carries only the original's text and lands in
                // the outer catch.
                hasError = true;
                throw new IOException(e.toString());
            }
            // Parses the whole body at once. The loop below treats the root as an array and reads
            // feedback.size() elements by index.
            JsonNode feedback = mapper.readTree(responseBody);
            // clear old images
            if (images != null){
                images.clear();
                images = null;
            }

            images = new ArrayList();
            // One array is reused for every publishProgress call: slot 0 holds the current index
            // and slot 1 the post count. For example, 50 posts give updates 0/50 through 49/50.
            Integer[] vals = {0, feedback.size()};
            for (int i = 0; i < feedback.size(); i++) {
                vals[0] = i;
                //update progress bar - feedback.size()
                this.publishProgress(vals);

                // Checked once per post, so cancel() stops parsing at the next post. Returning
                // here skips the runnable, so nothing from this page reaches the activity.
                if (isCancelled()){
                    return null;
                }
                JsonNode object = feedback.get(i);
                //if sfw mode is enabled, only show safe images. If not, show all images
                if(!activity.sfwMode || object.get("rating").asText().equals("s")){
                    String imgUrl = "";
                    String ImgPreviewUrl = "";
                    String saveUrl = "";
                    int width = 0;
                    int height = 0;
                    //DanBooru is formatted differently from the other boards, so handle it differently
                    if(this.board.equals("danbooru")){
                        // For Danbooru, the full-size and preview addresses are built from md5 and
                        // file_ext instead of being read from URL fields. The same full-size
                        // address is used for both viewing and saving, whatever the resolution
                        // settings are.
                        width = object.get("image_width").asInt();
                        height = object.get("image_height").asInt();
                        saveUrl = "http://danbooru.donmai.us/data/" + object.get("md5").asText() + "." + object.get("file_ext").asText();
                        ImgPreviewUrl = "http://danbooru.donmai.us/ssd/data/preview/" + object.get("md5").asText() + ".jpg";
                        imgUrl = saveUrl;
                    }
                    else {
                        //try to load specified resolution
                        if (activity.viewResolution.equals("sample")) {
                            // viewResolution chooses the URL and size to display: "sample", "full"
                            // or "preview". Any other value falls back to the sample fields, the
                            // same as "sample".
                            imgUrl = object.get("sample_url").asText();
                            width = object.get("sample_width").asInt();
                            height = object.get("sample_height").asInt();
                        } else if (activity.viewResolution.equals("full")) {
                            imgUrl = object.get("file_url").asText();
                            width = object.get("width").asInt();
                            height = object.get("height").asInt();
                        } else if (activity.viewResolution.equals("preview")) {
                            imgUrl = object.get("preview_url").asText();
                            width = object.get("actual_preview_width").asInt();
                            height = object.get("actual_preview_height").asInt();
                        } else {
                            imgUrl = object.get("sample_url").asText();
                            width = object.get("sample_width").asInt();
                            height = object.get("sample_height").asInt();
                        }
                        // The preview address always comes from preview_url, whatever
                        // viewResolution is.
                        ImgPreviewUrl = object.get("preview_url").asText();

                        // saveResolution picks the download address separately. An unrecognised
                        // value saves whatever was chosen for viewing; for example, viewResolution
                        // "preview" with saveResolution "original" saves preview_url.
                        if (activity.saveResolution.equals("full")) {
                            saveUrl = object.get("file_url").asText();
                        } else if (activity.saveResolution.equals("preview")) {
                            saveUrl = object.get("preview_url").asText();
                        } else if (activity.saveResolution.equals("sample")) {
                            saveUrl = object.get("sample_url").asText();
                        } else
                            saveUrl = imgUrl;
                    }
                    String boardId;
                    boardId = object.get("id").asText();
                    // The width and height passed here belong to the chosen view resolution. The
                    // full-size dimensions are stored separately through setFullwidth and
                    // setFullheight below.
                    currentImage = new AnImage( imgUrl, ImgPreviewUrl, width, height, boardId);
                    currentImage.setSaveImgUrl(saveUrl);
                    //KonaChan and yandere use different field names than the other boards
                    if(!this.board.equals("KonaChan") && !this.board.equals("yandere")){
                        // Danbooru and an empty board string both take this branch and read
                        // image_width, image_height and tag_string. Only the exact strings
                        // "KonaChan" and "yandere" take the other branch.
                        currentImage.setFileSize(object.get("file_size").asInt());
                        currentImage.setFullheight(object.get("image_height").asInt());
                        currentImage.setFullwidth(object.get("image_width").asInt());
                        currentImage.setScore(object.get("score").asInt());
                        currentImage.setTags(object.get("tag_string").asText());
                    }
                    else{
                        currentImage.setFileSize(object.get("file_size").asInt());
                        currentImage.setFullheight(object.get("height").asInt());
                        currentImage.setFullwidth(object.get("width").asInt());
                        currentImage.setScore(object.get("score").asInt());
                        currentImage.setTags(object.get("tags").asText());
                    }
                    currentImage.setBoardString(this.board);
                    // Stored as the raw string the board returned, the same field the sfwMode
                    // filter compared with "s".
                    currentImage.setRating(object.get("rating").asText());
                    images.add(currentImage);
                }
            }

            // Added only after the whole page parsed. Any exception earlier means nothing from
            // this page reaches the activity. The grid's list changes on the UI thread, before
            // onPostExecute; the threshold counts only posts that passed the filter.
            final ArrayList added = images;
            // The runnable reads the list through the final local taken just above, so it appends
            // exactly this page's list even if the images field were reassigned afterwards.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    activity.images.addAll(added);
                    // The adapter is told how many items were appended, which is 0 when every post
                    // was filtered out.
                    activity.adapter.onItemsAdded(added.size());
                    activity.scrollThreshold += added.size();
                }
            });
        } catch (Exception e) {
            // Failures end here after a stack trace. Whether onPostExecute then reports an error
            // depends only on hasError, which only the download step sets.
            e.printStackTrace();
        }
        return null;
    }

    //runs every time the image loading task updates progress
    @Override
    protected void onProgressUpdate(Integer... vals){
        super.onProgressUpdate(vals);
        //index of the current image, number of images
        activity.progressBar.setProgress(vals[0]);
        // Both values are set on every update with the same post count, so from the first update
        // on the bar's maximum equals feedback.size().
        activity.progressBar.setMax(vals[1]);
    }

    /**
     * Returns the response body as one string for status 200. Any other status returns an empty
     * string without throwing, while connection or read failures reach doInBackground as
     * IOException.
     */
    private String downloadPage(String url) throws IOException {
        final StringBuilder stringBuilder = new StringBuilder();
        URL dUrl = new URL(url);

        HttpURLConnection urlConnection = (HttpURLConnection) dUrl.openConnection();
        if(urlConnection.getResponseCode() == 200){
            // Reads through an 8192-character buffer. No charset is given, so the stream is
            // decoded with the platform default charset.
            BufferedReader  reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()),8192);


            //start reading the json
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without their line breaks. For JSON this keeps the meaning,
                // because a raw line break can only sit between tokens, never inside a string
                // value.
                stringBuilder.append(line);
            }
            //end reading
            reader.close();
        }
        return stringBuilder.toString();
    }
}
