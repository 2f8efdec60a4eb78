/*
 * Turns horizontal flings into moves through the image list of the SavedImagesActivity it is
 * given: right to left shows the next image and left to right shows the previous one. Each move
 * updates the activity's currentIndex, loads the bitmap for that entry of imagePaths through
 * loadBitmap, and puts both the bitmap and the full path into imageView. adapter.getCount() bounds
 * the index, so imagePaths must have at least that many entries.
 */
package com.ralretix.ImageSetApp;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener{
    final SavedImagesActivity activity;
    SwipeGestureListener(final SavedImagesActivity activity){
            this.activity = activity;
    }
    /**
     * Returns true for any fling that passes a horizontal test, even when no step was possible,
     * and returns false otherwise.
     */
    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2,
                    final float velocityX, final float velocityY) {
            try {
                    // mostly vertical movement is not a swipe
                    if (Math.abs(e1.getY() - e2.getY()) > 250){
                            return false;
                    }

                    // right to left swipe
                    if (e1.getX() - e2.getX() > 120 && Math.abs(velocityX) > 200) {
                            // With 5 items the index stops at 4.
                            if (activity.currentIndex < activity.adapter.getCount() - 1) {
                                    try {
										// substring(7) keeps the path from its eighth character
										// on. An entry shorter than 7 characters throws and is
										// caught below, as is any failure from loadBitmap.
										activity.currentIndex = activity.currentIndex + 1;
										// "file://" is dropped before loading, but the tag keeps
										// the full string.
										activity.imageView
										      .setImageBitmap(activity
										              .loadBitmap(activity.imagePaths[activity.currentIndex]
										                      .substring(7)));
										// Runs only after the bitmap has been set, so a failed
										// load leaves the old tag in place.
										activity.imageView
										      .setTag(activity.imagePaths[activity.currentIndex]);
									} catch (final Exception e) {
										e.printStackTrace();
									}
                            }
                            return true;
                    } else if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200) {
                            // left to right swipe
                            if (activity.currentIndex > 0) {
                                    // Reached only when currentIndex is above 0. At the first
                                    // image, the fling is still reported as handled.
                                    try {
										activity.currentIndex = activity.currentIndex - 1;
										activity.imageView
										      .setImageBitmap(activity
										              .loadBitmap(activity.imagePaths[activity.currentIndex]
										                      .substring(7)));
										activity.imageView
										      .setTag(activity.imagePaths[activity.currentIndex]);
									} catch (final Exception e) {
										e.printStackTrace();
									}
                            }
                            return true;
                    }
            } catch (final Exception e) {
	}
	// Reached when neither direction passes its thresholds, or when the outer try caught an
	// exception, such as one thrown by a null event.
	return false;
	}
}
