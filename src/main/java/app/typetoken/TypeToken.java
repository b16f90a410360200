package app.typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

/**
 * Represents a generic type {@code T}.
 *
 * @param <T> the referent of the reified type; cannot be a wildcard, e.g. {@code ?}. It is possible to specify bounded types, e.g. {@code ? extends Number}.
 */
public class TypeToken<T> {
    public final Type type;
    public final Class<? super T> rawClass;
    /**
     * Computed once from the normalized type and returned by hashCode.
     */
    public final int hash;

    /**
     * Constructs a new type literal. Derives represented class from type parameter.
     */
    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType parameterizedType) {
            if (parameterizedType.getRawType() == TypeToken.class) {
                // Only the first type argument is used.
                var aType = parameterizedType.getActualTypeArguments()[0];
                var simpleType = $Gson$Types.canonicalize(aType);
                type = simpleType;
                rawClass = (Class<? super T>) $Gson$Types.getRawType(simpleType);
                hash = simpleType.hashCode();
            } else {
                throw new IllegalStateException("Must only create direct subclasses of TypeToken");
            }
        } else {
            if (superclass == TypeToken.class) {
                throw new IllegalStateException(
                    "TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
            } else {
                throw new IllegalStateException("Must only create direct subclasses of TypeToken");
            }
        }
    }

    /**
     * Constructs a type token for the given type.
     */
    public TypeToken(Type type_) {
        // Null is rejected with NullPointerException before anything is derived.
        Objects.requireNonNull(type_);
        // The stored type is the normalized form, not the argument as given.
        type = $Gson$Types.canonicalize(type_);
        rawClass = (Class<? super T>) $Gson$Types.getRawType(type);
        hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // Only the stored type is compared; rawClass and hash are ignored. This method is final, so
        // no subclass can change this.
        return o instanceof TypeToken<?> && $Gson$Types.equals(this.type, ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }

}
