package com.torbelor.psmaster.facemorph;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import activitystarter.ActivityStarter;
import activitystarter.Arg;

import com.torbelor.model.ps.facemorph.FaceMorphAnimal;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;

import java.util.Arrays;
import java.util.List;

/**
 * First face morph step: shows the picked photo and the animals to morph it into. Picking an
 * animal opens FaceMorphSecondActivity; its result is passed back to this screen's caller.
 */
public class FaceMorphActivity extends BaseNoFragmentActivity {
    @Arg
    String path;

    static List<FaceMorphAnimal> animals(android.content.Context context) {
        return Arrays.asList(
                FaceMorphAnimal.create(R.drawable.face_morph_cat, R.raw.face_morph_cat_landmarks,
                        context.getString(R.string.face_morph_cat)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStarter.fill(this, savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ActivityStarter.save(this, outState);
    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_face_morph, container, true);
        ImageView photo = (ImageView) view.findViewById(R.id.photo);
        photo.setImageBitmap(BitmapFactory.decodeFile(path));

        LinearLayout animalList = (LinearLayout) view.findViewById(R.id.animal_list);
        for (final FaceMorphAnimal animal : animals(this)) {
            TextView item = (TextView) inflater.inflate(R.layout.item_face_morph_animal, animalList, false);
            item.setText(animal.getName());
            item.setCompoundDrawablesWithIntrinsicBounds(0, animal.getDrawableId(), 0, 0);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(FaceMorphSecondActivity.createIntent(FaceMorphActivity.this,
                            path, animal), 1);
                }
            });
            animalList.addView(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
    }

    @Override
    protected void initFeatures() {
    }

    @Override
    protected void releaseResources() {
    }
}
