/*
 * Shows a bottom-sheet menu for one article with report, save-or-unsave favorite and share rows.
 * setArticle must run before the view is created; onCreateView inflates the binding and
 * onViewCreated wires each row's click handler. Favorite state is read from ObjectBoxHelper once,
 * and that snapshot picks both the label and the save branch. Saving or removing needs a signed-in
 * Firebase user, and each completed change posts an UpdateC event on the default EventBus.
 */
package detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.util.ObjectBoxHelper;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.garrovik.newspost.R;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.eventbus.UpdateC;
import com.garrovik.newspost.ui.favorites.FavoritesActivity;
import com.garrovik.newspost.ui.fragments.BottomSheetFragment;
import com.garrovik.newspost.ui.fragments.LoginFragment;
import com.garrovik.newspost.ui.fragments.ReportFragment;
import com.garrovik.newspost.ui.home.HomeActivity;
import com.garrovik.newspost.ui.videodetail.VideoDetailActivity;

import app.ui.MenuFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class ArticleDetailFragment extends BottomSheetFragment {

    /**
     * Returns the binding set in onCreateView; before then this throws an uninitialized-property
     * exception, so the trailing null return is never reached.
     */
    public final MenuFragmentBinding getMenuFragmentBinding() {
        MenuFragmentBinding menuFragmentBinding = this.menuFragmentBinding;
        if (menuFragmentBinding != null) {
            return menuFragmentBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("menuFragmentBinding");
            return null;
        }
    }

    public final void setMenuFragmentBinding(MenuFragmentBinding menuFragmentBinding) {
        this.menuFragmentBinding = menuFragmentBinding;
    }

    public MenuFragmentBinding menuFragmentBinding;
    /**
     * Must be set before onViewCreated, since the favorite lookup and every handler dereference
     * it.
     */
    private Article article;
    public final void setArticle(Article article) {this.article = article;}

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        MenuFragmentBinding binding = MenuFragmentBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        setMenuFragmentBinding(binding);
        return getMenuFragmentBinding().getRoot();
    }

    /**
     * Used when a save or unsave is tried with no signed-in user; that click then changes nothing.
     */
    private void showLoginPrompt(){
        LoginFragment loginFragment = new LoginFragment();
        loginFragment.show(requireActivity().getSupportFragmentManager(),loginFragment.getTag());
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Report shows a ReportFragment keyed by the article id on the activity's fragment
        // manager, then dismisses this menu.
        getMenuFragmentBinding().reportLayout.setOnClickListener((view1) -> {
            //ReportFragment
            ReportFragment reportFragment = new ReportFragment(article.getArticleId());
            reportFragment.show(requireActivity().getSupportFragmentManager(),reportFragment.getTag());
            dismiss();
        });
        // Keyed by link and captured by the save handler below, so it reflects the state at view
        // creation, not any later change.
        boolean isFavorite = ObjectBoxHelper.isFavorite(article.getLink());

        // Articles without a datetime hide the save and share rows; otherwise the label names what
        // a click will do, e.g. an already favorited link reads Remove from favorites.
        if (article.getDatetime()!=null){
            getMenuFragmentBinding().saveLaterText.setText(isFavorite? "Remove from favorites":"Save for later");
        }else {
            getMenuFragmentBinding().saveLaterLayout.setVisibility(View.GONE);
            getMenuFragmentBinding().shareLayout.setVisibility(View.GONE);
        }
        // The handler does nothing once the fragment is detached, since getActivity then returns
        // null.
        getMenuFragmentBinding().saveLaterLayout.setOnClickListener((view1 -> {
            //Save for later
            FragmentActivity context = this.getActivity();
            if (context != null) {
                if (FirebaseAuth.getInstance().getCurrentUser()==null){
                    showLoginPrompt();
                    return;
                }
                // The sheet is dismissed first, and the snackbars below go on the host activity's
                // views.
                dismiss();
                if (!isFavorite) {
                    article.setFav(true);
                    ObjectBoxHelper.saveArticleForSync(article);
                    Snackbar snackbar;
                    // Away from home the message goes on the host's root view.
                    if (!(context instanceof HomeActivity)) {
                        snackbar = Snackbar.make(context.findViewById(R.id.root), "Added to favorites", Snackbar.LENGTH_SHORT)
                                .setAction("Ok", (actionView) -> {

                                });
                    } else {
                        HomeActivity homeActivity = (HomeActivity) context;
                        // On the home screen the snackbar sits on the binding's root layout and is
                        // anchored to anchorView, which places it above that view.
                        snackbar = Snackbar.make(homeActivity.getBinding().rootLayout, "Added to favorites", Snackbar.LENGTH_SHORT)
                                .setAction("Ok", (actionView) -> {

                                })
                                .setAnchorView(homeActivity.getBinding().anchorView);
                    }
                    snackbar.show();
                } else {
                    //remove from fav
                    ObjectBoxHelper.removeFavoriteByLink(article.getLink());
                    Snackbar snackbar;
                    // Outside home, a removal message appears only in FavoritesActivity or
                    // VideoDetailActivity; other hosts show none.
                    if (!(context instanceof HomeActivity)) {
                        if (context instanceof FavoritesActivity){
                            snackbar = Snackbar.make(context.findViewById(R.id.root), "Removed from favorites", Snackbar.LENGTH_SHORT)
                                    .setAction("Ok", (actionView) -> {
                                    });
                            snackbar.show();
                        }else if (context instanceof VideoDetailActivity){
                            snackbar = Snackbar.make(context.findViewById(R.id.root), "Removed from favorites", Snackbar.LENGTH_SHORT)
                                    .setAction("Ok", (actionView) -> {
                                    });
                            snackbar.show();
                        }
                    } else {
                        HomeActivity homeActivity = (HomeActivity) context;
                        snackbar = Snackbar.make(homeActivity.getBinding().rootLayout, "Removed from favorites", Snackbar.LENGTH_SHORT)
                                .setAction("Ok", (actionView) -> {
                                })
                                .setAnchorView(homeActivity.getBinding().anchorView);
                        snackbar.show();
                    }
                }
                // Posted after either branch, but not after the login prompt, which returns early.
                EventBus.getDefault().post(new UpdateC());
            }
        }));
        getMenuFragmentBinding().shareLayout.setOnClickListener((view1) -> {
            //Share
            dismiss();
            // Shares only the article link as plain text; the system chooser lets the user pick
            // the target app.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Article");
            sendIntent.putExtra(Intent.EXTRA_TEXT, article.getLink());
            startActivity(Intent.createChooser(sendIntent, "Share Article"));
        });
    }
}
