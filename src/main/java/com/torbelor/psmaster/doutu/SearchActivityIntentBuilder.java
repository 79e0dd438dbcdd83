/*
 * Builds SearchActivity's launch intent and copies its extras back onto the activity's fields.
 * createIntent and bindExtras share the keys "type", "templateType" and "content".
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final  class SearchActivityIntentBuilder {
            
            private final SearchType searchType;
            
            private Integer templateType;
            
            private String content;

            public SearchActivityIntentBuilder(SearchType searchType) {
                this.searchType = searchType;
            }

            public Intent createIntent(Context context) {
                Intent intent_ = new Intent(context, SearchActivity.class);

                // All three keys are written even when templateType or content is null, so they
                // are always present, and a null is read back as null.
                intent_.putExtra("type", this.searchType);
                intent_.putExtra("templateType", this.templateType);
                intent_.putExtra("content", this.content);

                return intent_;
            }
            
            public static void bindExtras(Intent intent, SearchActivity target) {
                // Needs an intent that carries extras, such as one from createIntent; any missing
                // key sets its field to null.
                Bundle extras = intent.getExtras();
                if (extras.containsKey("type")) {
                    target.searchType = (SearchType) extras.get("type");
                } else {
                    target.searchType = null;
                }

                if (extras.containsKey("templateType")) {
                    target.templateType = (Integer)extras.get("templateType");
                } else {
                    target.templateType = null;
                }

                if (extras.containsKey("content")) {
                    target.content = (String)extras.get("content");
                } else {
                    target.content = null;
                }

            }
            
        }
