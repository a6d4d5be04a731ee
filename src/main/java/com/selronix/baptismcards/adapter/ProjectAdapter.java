/*
 * Binds saved projects to a RecyclerView in one of two layouts, chosen from the grid layout
 * manager's span count. Grid rows show a thumbnail loaded at 35% of the image's size and take one
 * click action; linear rows show a 15% thumbnail and a date cut from the project name. On the
 * linear row whose position equals selectedPosition, edit, delete, display and share buttons are
 * shown and wired to lambdas that receive this adapter and the holder. removeProject drops a
 * project, clears the selection and notifies the view.
 */
package com.selronix.baptismcards.adapter;


import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selronix.baptismcards.R;
import com.selronix.baptismcards.utils.AppUtilsKt;
import com.selronix.baptismcards.viewmodel.ProjectViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.selronix.baptismcards.databinding.ItemProjectLinearBinding;


import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import viewholder.ProjectGridViewHolder;
import viewholder.ProjectLinearViewHolder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null, in which case every row uses the grid layout.
     */
    public final GridLayoutManager layoutManager;
    public final ArrayList projects;
    /**
     * Position of the linear row whose buttons are shown; -1 means no row.
     */
    public int selectedPosition;
    /**
     * Not set by the constructor, so these four callbacks stay null until assigned.
     */
    public Function1 onDeleteClick;
    public Function1 onDisplayClick;
    public Function1 onEditClick;
    public Function1 onShareClick;

    public ProjectAdapter(ArrayList projects, GridLayoutManager layoutManager) {
        this.projects = projects;
        this.layoutManager = layoutManager;
        this.selectedPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return this.projects.size();
    }

    @Override
    public final int getItemViewType(int position) {
        GridLayoutManager gridLayoutManager = this.layoutManager;
        // Returns 1 only when a layout manager is set and its span count is 1; otherwise 0. onCreateViewHolder() turns 0
        // into a grid item and 1 into a linear item.
        return (gridLayoutManager == null || gridLayoutManager.getSpanCount() != 1) ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {
            // Inflated with attachToRoot false because RecyclerView adds the item view to its
            // parent itself.
            View item_project_grid = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_grid, parent, false);
            viewHolder = new ProjectGridViewHolder(item_project_grid);
        } else {
            View item_project_linear = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_linear, parent, false);
            viewHolder = new ProjectLinearViewHolder(item_project_linear);
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is read from the holder rather than taken from the position argument.
        int adapterPosition = holder.getBindingAdapterPosition();
        Object obj = this.projects.get(adapterPosition);
        ProjectViewModel project = (ProjectViewModel) obj;
        // Glide keeps no disk-cache copy of these images, so a load that misses its memory cache
        // decodes the file from its path again.
        DiskCacheStrategy requestOption = DiskCacheStrategy.NONE;
        View view = holder.itemView;
        if (holder instanceof ProjectGridViewHolder) {
            ProjectGridViewHolder gridHolder = (ProjectGridViewHolder) holder;
            String absolutePath = project.getImageFile().getAbsolutePath();
            // reads only the image bounds to size the thumbnail
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and
            // allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(absolutePath, options);
            Integer[] imageSize = {options.outWidth, options.outHeight};
            // For example, a 2000 x 1500 image gives a 700 x 525 load size; the cast drops any
            // fraction.
            int width = (int) (imageSize[0].intValue() * 0.35);
            int height = (int) (imageSize[1].intValue() * 0.35);
            Context context = gridHolder.context;
            // A holder without a context fails here before any Glide request is built.
            if (context == null) {
                throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            }
            String imagePath = project.getImageFile().getAbsolutePath();
            ((RequestBuilder) Glide.with(context).asDrawable().load(imagePath).apply(new RequestOptions().override(width, height)).diskCacheStrategy(requestOption))
                    .into((ImageView) gridHolder.binding.imageView);
            // Grid rows get one click action on the whole item and no button group.
            AppUtilsKt.setOnClickAction(view, new ProjectItemClickLambda(this, holder));
        } else if (holder instanceof ProjectLinearViewHolder) {
            ProjectLinearViewHolder linearHolder = (ProjectLinearViewHolder) holder;
            String date;
            try {
                // splits the stored date string into its three parts
                String rawDate = project.getName();
                // Needs at least eight characters and checks for no digits, e.g. a name starting
                // 12345678 gives "1234 - 56 - 78".
                String year = rawDate.substring(0, 4);
                String month = rawDate.substring(4, 6);
                String day = rawDate.substring(6, 8);
                date = year + " - " + month + " - " + day;
            } catch (Exception e) {
                // A shorter or null name throws inside the try, and the row then shows an empty
                // date.
                date = "";
            }
            String absolutePath = project.getImageFile().getAbsolutePath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(absolutePath, options);
            Integer[] imageSize = {options.outWidth, options.outHeight};
            // For example, a 2000 x 1500 image gives a 300 x 225 load size here.
            int width = (int) (imageSize[0].intValue() * 0.15);
            int height = (int) (imageSize[1].intValue() * 0.15);
            Context context = linearHolder.context;
            if (context == null) {
                throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            }
            String imagePath = project.getImageFile().getAbsolutePath();
            RequestBuilder request = (RequestBuilder) Glide.with(context).asDrawable().load(imagePath).apply(new RequestOptions().override(width, height)).diskCacheStrategy(requestOption);
            ItemProjectLinearBinding holderBinding = linearHolder.binding;
            request.into((ImageView) holderBinding.imageViewProject);
            ((TextView) holderBinding.textViewDate).setText(date);
            // Linear rows use a selecting action on the whole item instead of the grid's click
            // action.
            AppUtilsKt.setOnClickAction(view, new ProjectSelectLambda(this, holder));
            // Re-read so the comparison with selectedPosition uses the holder's current position.
            int holderPosition = holder.getBindingAdapterPosition();
            ItemProjectLinearBinding binding = ItemProjectLinearBinding.bind(view);
            // Only the selected row shows the button group. Its edit button shows only when that
            // project is editable.
            if (this.selectedPosition == holderPosition) {
                ((ImageButton) binding.buttonEditProjectItem).setVisibility(((ProjectViewModel) this.projects.get(holderPosition)).isEditable() ? 0 : 8);
                ((Group) binding.groupButtonsProjectItem).setVisibility(0);
                // Button actions are set only on the selected row; other rows hide the buttons
                // instead.
                ItemProjectLinearBinding binding2 = ItemProjectLinearBinding.bind(view);
                AppUtilsKt.setOnClickAction((ImageButton) binding2.buttonEditProjectItem, new ProjectEditLambda(this, holder));
                AppUtilsKt.setOnClickAction((ImageButton) binding2.buttonDeleteProjectItem, new ProjectDeleteLambda(this, holder));
                AppUtilsKt.setOnClickAction((ImageButton) binding2.buttonDisplayProjectItem, new ProjectDisplayLambda(this, holder));
                AppUtilsKt.setOnClickAction((ImageButton) binding2.buttonShareProjectItem, new ProjectShareLambda(this, holder));
                // Returning here skips the hiding below, which is meant for unselected rows.
                return;
            }
            ((ImageButton) binding.buttonEditProjectItem).setVisibility(8);
            ((Group) binding.groupButtonsProjectItem).setVisibility(8);
        }
    }

    /**
     * Removes the project at the holder's position and clears any selection.
     */
    public final void removeProject(RecyclerView.ViewHolder holder) {
        // Cleared first because positions after the removed one shift down, and an old selection
        // would then point at another project.
        this.selectedPosition = -1;
        // The argument is a primitive int, so ArrayList.remove(int) removes by index, not by
        // matching an object.
        this.projects.remove(holder.getBindingAdapterPosition());
        int removedPosition = holder.getBindingAdapterPosition();
        // notifies the removal, then a change of one item at that position
        notifyItemRemoved(removedPosition);
        notifyItemRangeChanged(holder.getBindingAdapterPosition(), 1);
    }
}
