/*
 * Binds cover, title and author into book_card_vertical, which therefore needs views with the ids
 * book_cover, book_title and book_author.
 */
package com.download.conekt.adapters;

import android.content.Context;

import com.download.conekt.R;
import com.download.conekt.entities.Book2;

import java.util.List;

public class VerticalAdapter extends AllCategoriesAdapter {
    public VerticalAdapter(List<Book2> bookList, Context context) {
        super(bookList, context, R.layout.book_card_vertical);
    }
}
