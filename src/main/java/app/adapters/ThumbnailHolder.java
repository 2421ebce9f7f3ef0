package app.adapters;

/**
 * Tag object of an ImageListAdapter row.
 */
class ThumbnailHolder {
}
