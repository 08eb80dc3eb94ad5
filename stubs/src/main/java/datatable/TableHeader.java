package datatable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the header of the vendored data table (its library is not served): the column
 * titles and their width weights, built with Builder.column (also called addColumn).
 */
public class TableHeader {
    private final List<String> names;
    private final List<Integer> weights;

    private TableHeader(List<String> names, List<Integer> weights) {
        this.names = names;
        this.weights = weights;
    }

    public int getColumnCount() {
        return names.size();
    }

    public String getName(int column) {
        return names.get(column);
    }

    public int getWeight(int column) {
        return weights.get(column);
    }

    /** Adds columns left to right. */
    public static class Builder {
        private final List<String> names = new ArrayList<>();
        private final List<Integer> weights = new ArrayList<>();

        public Builder column(String name, int weight) {
            names.add(name);
            weights.add(weight);
            return this;
        }

        public Builder addColumn(String name, int weight) {
            return column(name, weight);
        }

        public TableHeader build() {
            return new TableHeader(new ArrayList<>(names), new ArrayList<>(weights));
        }
    }
}
