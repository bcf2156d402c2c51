/*
 * Each builder holds a raw class and its type arguments. beginSubType opens a child linked to its
 * parent, endSubType closes it into the parent's arguments, and build turns the root into a Type.
 */
package app.util2.type;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a parameterized type at run time, e.g. BaseEntity<List<T>>:
 * newInstance(BaseEntity.class).beginSubType(List.class).addTypeParam(t).endSubType().build().
 */
public class TypeBuilder {
    public final TypeBuilder parent;
    public final Class<?> raw;
    public final List<Type> args = new ArrayList<>();

    private TypeBuilder(Class<?> raw, TypeBuilder parent) {
        this.raw = raw;
        this.parent = parent;
    }

    public static TypeBuilder newInstance(Class<?> raw) {
        return new TypeBuilder(raw, null);
    }

    public TypeBuilder addTypeParam(Type type) {
        args.add(type);
        return this;
    }

    public TypeBuilder beginSubType(Class<?> raw) {
        return new TypeBuilder(raw, this);
    }

    public TypeBuilder endSubType() {
        // Call this only on a builder from beginSubType; a root's parent is null.
        parent.addTypeParam(type());
        return parent;
    }

    public Type build() {
        return type();
    }

    private Type type() {
        // No arguments give the raw class itself; Gson rejects an argument count that does not fit
        // raw's type parameters.
        return args.isEmpty() ? raw : TypeToken.getParameterized(raw, args.toArray(new Type[0])).getType();
    }
}
