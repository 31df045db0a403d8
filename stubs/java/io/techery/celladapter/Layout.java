// Stand-in for the io.techery CellAdapter library: the annotation that names the layout a cell
// is inflated from. CellAdapter reads it at run time.
package io.techery.celladapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
	int value();
}
