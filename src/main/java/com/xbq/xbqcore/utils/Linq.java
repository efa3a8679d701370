package com.xbq.xbqcore.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

public class Linq<T> {
    private final List<T> list;

    private Linq(List<T> list) {
        this.list = list;
    }

    public static <T> Linq<T> of(List<T> list) {
        return new Linq<>(list);
    }

    public <R> Linq<R> map(Function<T, R> mapper) {
        List<R> result = new ArrayList<>();
        for (T item : list) {
            result.add(mapper.apply(item));
        }
        return new Linq<>(result);
    }

    public T first(Predicate<T> predicate) {
        for (T item : list) {
            if (predicate.test(item)) {
                return item;
            }
        }
        return null;
    }

    public List<T> toList() {
        return list;
    }
}
