/*
 * Fixes the item layout to item_saved_book and inherits binding and taps; unlike its siblings, its
 * constructor takes the context first.
 */
package com.download.conekt.adapters;

import android.content.Context;

import com.download.conekt.R;
import com.download.conekt.entities.Book2;

import java.util.List;

/**
 * Saved books, each in a card.
 */
public class Book2ListAdapter extends AllCategoriesAdapter {
    public Book2ListAdapter(Context context, List<Book2> bookList) {
        super(bookList, context, R.layout.item_saved_book);
    }
}
