/*
 * Screen that shows the chosen photo, runs the morph with an animal face through an injected
 * presenter, and receives the results through showMorphPreview, drawFrame and showFile. The caller
 * builds the intent with createIntent, and onViewReady reads those extras back. Request 1 returns
 * caption text. Request 2 is the result screen, and an OK from it closes this activity with OK as
 * well.
 */
package com.torbelor.psmaster.facemorph;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.network.Host;
import com.torbelor.model.ps.facemorph.FaceMorphAnimal;
import com.torbelor.model.ps.facemorph.FaceMorphContract;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.result.ResultActivityIntentBuilder;

import java.util.List;

import javax.inject.Inject;

import org.opencv.core.Point;

/**
 * Second face morph step: the caption (typed in FaceMorphTextActivity) and the morph of the photo
 * into the animal. The finished GIF opens in the result screen.
 */
public class FaceMorphSecondActivity extends BaseNoFragmentActivity implements FaceMorphContract.View {
    /**
     * createIntent and onViewReady both use these keys, so each value must keep the same key on
     * both sides.
     */
    static final String EXTRA_PATH = "path";
    static final String EXTRA_DRAWABLE = "animalDrawable";
    static final String EXTRA_LANDMARK = "animalLandmark";
    static final String EXTRA_NAME = "animalName";

    @Inject
    FaceMorphContract.Presenter presenter;
    private FaceMorphView morphView;
    private EditText captionEdit;
    /**
     * Decoded from the path extra in onViewReady and handed to the presenter when the morph button
     * is tapped.
     */
    private Bitmap photo;

    public static Intent createIntent(Context context, String path, FaceMorphAnimal animal) {
        Intent intent = new Intent(context, FaceMorphSecondActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_DRAWABLE, animal.getDrawableId());
        intent.putExtra(EXTRA_LANDMARK, animal.getLandmarkId());
        intent.putExtra(EXTRA_NAME, animal.getName());
        return intent;
    }

    @Override
    protected void initFeatures() {
        // Fills the injected presenter field, which stays null until this runs.
        ComponentManager.getInstance().getApplicationComponent()
                .plus(new FaceMorphModule()).inject(this);
    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_face_morph_second, container, true);
        morphView = (FaceMorphView) view.findViewById(R.id.morph_view);
        captionEdit = (EditText) view.findViewById(R.id.caption);
        // Tapping the caption starts FaceMorphTextActivity under request code 1. The text it
        // returns replaces the caption in onActivityResult.
        captionEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(FaceMorphSecondActivity.this,
                        FaceMorphTextActivity.class), 1);
            }
        });
        view.findViewById(R.id.btn_morph).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter receives the EditText itself, not its current text, together with
                // the URL built from the host's base URL plus the face/detect path.
                presenter.startMorph(photo, FaceMorphSecondActivity.this,
                        new Host("api.example").getBaseUrl() + "face/detect", captionEdit);
            }
        });
    }

    @Override
    public void onViewReady() {
        Intent intent = getIntent();
        photo = BitmapFactory.decodeFile(intent.getStringExtra(EXTRA_PATH));
        morphView.setSrcBitmap(photo);
        presenter.attachView(this);
        // A missing int extra falls back to 0, so the animal is built from whatever createIntent
        // stored.
        presenter.setAnimal(FaceMorphAnimal.create(intent.getIntExtra(EXTRA_DRAWABLE, 0),
                intent.getIntExtra(EXTRA_LANDMARK, 0), intent.getStringExtra(EXTRA_NAME)));
        presenter.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the caption screen is cancelled or returns no data, the caption stays as it was.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            captionEdit.setText(data.getStringExtra("result"));
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // An OK from the result screen is passed on to whoever started this activity, which
            // then closes.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showMorphPreview(List<Point> sourceTriangles, List<Point> destTriangles,
                                 Bitmap sourceBitmap, Bitmap destBitmap, List<Integer> indices) {
        // Sets the matching point lists, the triangle indices and both bitmaps, then calls
        // invalidate so the preview is redrawn with them.
        morphView.setPoints(sourceTriangles, destTriangles);
        morphView.setTris(indices);
        morphView.setBitmaps(sourceBitmap, destBitmap);
        morphView.invalidate();
    }

    @Override
    public void drawFrame(Canvas canvas, float progress) {
        // Delegates to the morph view, drawing the given progress onto the canvas the caller
        // supplies.
        morphView.draw(canvas, progress);
    }

    @Override
    public void showFile(JalvitiaFile jalvitiaFile) {
        // Request code 2 sends the result screen's reply to the finishing branch in
        // onActivityResult.
        startActivityForResult(new ResultActivityIntentBuilder(jalvitiaFile).createIntent(this), 2);
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
    }

    @Override
    protected void releaseResources() {
        // Tells the presenter to unsubscribe while this screen releases its resources.
        presenter.unsubscribe();
    }
}
