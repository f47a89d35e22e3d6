// Stand-in for the support library's DefaultItemAnimator; the stand-in RecyclerView does not animate
package android.support.v7.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
