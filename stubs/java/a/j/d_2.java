// Stand-in for androidx.databinding DataBindingComponent.
package a.j;

public interface d_2 {
}
