/*
 * Converts a paste section to and from JSON with a Gson TypeAdapter: an id, a title, an icon URL,
 * a selected-state URL and its paste items. Write puts the items under pasters, while read accepts
 * them under pasters or faces. If both keys appear, the later one in the input wins, because each
 * overwrites the same local.
 */
package com.torbelor.model.ps.imagepaste;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_PasteSection extends $AutoValue_PasteSection {

  /**
   * read passes id, name, url, selectedUrl and the item list in this order, so name becomes the
   * title.
   */
  AutoValue_PasteSection(long id, String title, String url, String selectedUrl,
      List<PasteItem> items) {
    super(id, title, url, selectedUrl, items);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PasteSection> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> urlAdapter;
    private final TypeAdapter<String> selectedUrlAdapter;
    private final TypeAdapter<List<PasteItem>> pastersAdapter;
    private long id = 0;
    private String name = null;
    private String url = null;
    private String selectedUrl = null;
    /**
     * Defaults are id 0 and null for every other field, used when a key is absent or null.
     */
    private List<PasteItem> pasters = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.urlAdapter = gson.getAdapter(String.class);
      this.selectedUrlAdapter = gson.getAdapter(String.class);
      // Decodes the item list element by element with Gson's PasteItem adapter; the cast is needed
      // because the parameterized token is wildcard-typed.
      this.pastersAdapter = (TypeAdapter<List<PasteItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, PasteItem.class));
    }

    /**
     * A null section is written as JSON null; otherwise the fields go out under id, name, url,
     * selected_url and pasters.
     */
    @Override
    public void write(JsonWriter jsonWriter, PasteSection object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.getTitle());
      jsonWriter.name("url");
      urlAdapter.write(jsonWriter, object.getUrl());
      jsonWriter.name("selected_url");
      selectedUrlAdapter.write(jsonWriter, object.getSelectedUrl());
      jsonWriter.name("pasters");
      pastersAdapter.write(jsonWriter, object.getItems());
      jsonWriter.endObject();
    }

    /**
     * Example: {"id":3,"name":"A","faces":[],"icon":1} gives id 3, title A, an empty item list,
     * and null url and selectedUrl; the unknown icon key is skipped.
     */
    @Override
    public PasteSection read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = this.id;
      String name = this.name;
      String url = this.url;
      String selectedUrl = this.selectedUrl;
      List<PasteItem> pasters = this.pasters;
      while (jsonReader.hasNext()) {
        // The key is held in name_ because name is the local for the title.
        String name_ = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name_) {
          case "id":{
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name":{
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "url":{
            url = urlAdapter.read(jsonReader);
            break;
          }
          case "selected_url":{
            selectedUrl = selectedUrlAdapter.read(jsonReader);
            break;
          }
          // Both keys fill the same item list.
          case "faces":
          case "pasters":{
            pasters = pastersAdapter.read(jsonReader);
            break;
          }
          default:{
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PasteSection (id, name, url, selectedUrl, pasters);
    }
  }
}
