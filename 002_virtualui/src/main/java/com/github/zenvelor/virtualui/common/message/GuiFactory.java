/*
 * Turns models to and from JSON with one shared Gson. Two KindAdapterFactory instances sit in
 * front of Gson's reflective handling: one for AbstractComponent and its subclasses, and one for
 * TextureBinder and its subtypes. On writing, each adds a "type" property naming the value's exact
 * class. On reading, each looks that property up to pick the subclass, then hands the same JSON
 * tree to that subclass's reflective adapter.
 */
package com.github.zenvelor.virtualui.common.message;

import com.github.zenvelor.virtualui.common.gui.component.AbstractComponent;
import com.github.zenvelor.virtualui.common.gui.component.GuiComponents;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentButton;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentCheckBox;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentEntityRenderer;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentLabel;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentPicture;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentSlot;
import com.github.zenvelor.virtualui.common.gui.component.impl.ComponentTextField;
import com.github.zenvelor.virtualui.common.render.texture.DynamicNetworkTextureBinder;
import com.github.zenvelor.virtualui.common.render.texture.LocalTextureBinder;
import com.github.zenvelor.virtualui.common.render.texture.TextureBinder;
import com.github.zenvelor.virtualui.common.render.texture.TextureBinderType;
import com.github.zenvelor.virtualui.common.render.texture.WebTextureBinder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

/**
 * The one Gson of the part, for the JSON the server sends and the events sent back. Components
 * and texture binders carry their kind under "type": a GuiComponents or TextureBinderType name.
 */
public final class GuiFactory {

    private static final String KIND = "type";

    /**
     * Map.of rejects duplicate or null keys and values, so two kinds with one name would fail as
     * soon as the class is initialized.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapterFactory(new KindAdapterFactory(AbstractComponent.class, Map.of(
                    GuiComponents.LABEL.name(), ComponentLabel.class,
                    GuiComponents.PICTURE.name(), ComponentPicture.class,
                    GuiComponents.TEXT_FIELD.name(), ComponentTextField.class,
                    GuiComponents.SLOT.name(), ComponentSlot.class,
                    GuiComponents.CHECKBOX.name(), ComponentCheckBox.class,
                    GuiComponents.BUTTON.name(), ComponentButton.class,
                    GuiComponents.ENTITY_RENDERER.name(), ComponentEntityRenderer.class)))
            .registerTypeAdapterFactory(new KindAdapterFactory(TextureBinder.class, Map.of(
                    TextureBinderType.LOCAL.name(), LocalTextureBinder.class,
                    TextureBinderType.DYNAMIC_NETWORK.name(), DynamicNetworkTextureBinder.class,
                    TextureBinderType.WEB.name(), WebTextureBinder.class)))
            .create();

    private GuiFactory() {
    }

    /**
     * Fails with a JsonParseException on malformed JSON and on a component or binder whose kind is
     * missing or unknown.
     */
    public static <T> T fromString(String text, Class<T> type) {
        return GSON.fromJson(text, type);
    }

    public static String asString(Object model) {
        return GSON.toJson(model);
    }

    /**
     * Reads and writes every subtype of base through the subclass that its kind names.
     */
    private static final class KindAdapterFactory implements TypeAdapterFactory {
        private final Class<?> base;
        private final Map<String, Class<?>> kinds;

        KindAdapterFactory(Class<?> base, Map<String, Class<?>> kinds) {
            this.base = base;
            this.kinds = kinds;
        }

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null tells Gson this factory does not handle the type, so every type
            // outside base falls through to the next factory.
            if (!base.isAssignableFrom(type.getRawType())) {
                return null;
            }
            TypeAdapter<JsonElement> json = gson.getAdapter(JsonElement.class);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    if (value == null) {
                        out.nullValue();
                        return;
                    }
                    // The match is on the exact runtime class, so a subclass of a registered class
                    // has no kind and fails here. A ComponentLabel, for example, is written as
                    // {"type":"LABEL", ...its fields}.
                    String kind = kinds.entrySet().stream().filter(entry -> entry.getValue() == value.getClass())
                            .map(Map.Entry::getKey).findFirst()
                            .orElseThrow(() -> new JsonParseException("No kind for " + value.getClass().getName()));
                    JsonObject object = new JsonObject();
                    object.addProperty(KIND, kind);
                    // The kind is added first and the subclass's own fields are copied after it.
                    // The value's runtime class is used, so fields declared by the subclass are
                    // not dropped.
                    adapter(gson, value.getClass()).toJsonTree(value).getAsJsonObject().entrySet()
                            .forEach(entry -> object.add(entry.getKey(), entry.getValue()));
                    json.write(out, object);
                }

                @Override
                @SuppressWarnings("unchecked")
                public T read(JsonReader in) throws IOException {
                    // The whole object is read into a tree first, because the kind may come after
                    // the other properties.
                    JsonElement tree = json.read(in);
                    if (tree.isJsonNull()) {
                        return null;
                    }
                    JsonElement kind = tree.getAsJsonObject().get(KIND);
                    Class<?> subclass = kind == null ? null : kinds.get(kind.getAsString());
                    // Besides an unknown kind, this rejects a kind that does not fit the requested
                    // type. Reading ComponentLabel.class from JSON whose type is BUTTON fails,
                    // while reading AbstractComponent.class accepts any registered kind.
                    if (subclass == null || !type.getRawType().isAssignableFrom(subclass)) {
                        throw new JsonParseException("Unknown kind " + kind + " for " + type);
                    }
                    // The tree still holds the type property; the reflective adapter skips names
                    // that match no field.
                    return (T) adapter(gson, subclass).fromJsonTree(tree);
                }
            };
        }

        @SuppressWarnings("unchecked")
        private TypeAdapter<Object> adapter(Gson gson, Class<?> subclass) {
            // getDelegateAdapter skips this factory, so the subclass, which base also matches,
            // gets Gson's reflective adapter instead of this factory again, which would recurse
            // forever. Nested fields typed as components or binders still pass through a kind
            // factory.
            return (TypeAdapter<Object>) gson.getDelegateAdapter(this, TypeToken.get(subclass));
        }
    }
}
