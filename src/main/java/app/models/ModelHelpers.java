package app.models;

// Shared data-class helpers: toString tail and one hashCode step (h + field hash) * m.
final class ModelHelpers {
    static String str(StringBuilder sb, Object value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    static int hashStr(Object value, int h, int m) {
        return (value.hashCode() + h) * m;
    }

    static int hashInt(int value, int h, int m) {
        return (Integer.hashCode(value) + h) * m;
    }

    static int hashBool(boolean value, int h, int m) {
        return (Boolean.hashCode(value) + h) * m;
    }
}
