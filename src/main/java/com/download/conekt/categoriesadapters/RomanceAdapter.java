/*
 * A subclass with no overrides; rows use categories_card_design, and taps do nothing until
 * setOnItemClickListener supplies a listener.
 */
package com.download.conekt.categoriesadapters;

import android.content.Context;

import com.download.conekt.adapters.AllCategoriesAdapter;
import com.download.conekt.entities.Book2;

import java.util.List;

public class RomanceAdapter extends AllCategoriesAdapter {
    public RomanceAdapter(List<Book2> bookList, Context context) {
        super(bookList, context);
    }
}
