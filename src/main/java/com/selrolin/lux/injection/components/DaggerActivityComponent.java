/*
 * Implements ActivityComponent by wiring, once in the constructor, a provider for each presenter
 * and a members injector for each screen class; each inject method then just hands its argument to
 * the matching injector. The event bus comes from the application component on every request,
 * while the fragment manager and activity come from the ActivityModule passed to the Builder. All
 * presenter providers share the one bus provider, so it must be assigned before any of them. A
 * component is obtained only through builder(), whose build() refuses to run until both the module
 * and the application component are set.
 */
package com.selrolin.lux.injection.components;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.selrolin.lux.injection.modules.ActivityModule;
import com.selrolin.lux.injection.modules.ActivityModule_ProvideAppCompatActivityFactory;
import com.selrolin.lux.injection.modules.ActivityModule_ProvideFragmentManagerFactory;
import com.selrolin.lux.ui.activity.HomeActivity;
import com.selrolin.lux.ui.activity.HomeActivity_MembersInjector;
import com.selrolin.lux.ui.fragment.AboutBookFragment;
import com.selrolin.lux.ui.fragment.AboutBookFragment_MembersInjector;
import com.selrolin.lux.ui.fragment.AlarmFragment;
import com.selrolin.lux.ui.fragment.AlarmFragment_MembersInjector;
import com.selrolin.lux.ui.fragment.CoverFragment;
import com.selrolin.lux.ui.fragment.CoverFragment_MembersInjector;
import com.selrolin.lux.ui.fragment.ExercisePageFragment;
import com.selrolin.lux.ui.fragment.ExercisePageFragment_MembersInjector;
import com.selrolin.lux.ui.fragment.ExercisePageInsideFragment;
import com.selrolin.lux.ui.fragment.ExercisePageInsideFragment_MembersInjector;
import com.selrolin.lux.ui.fragment.ExercisePreviewFragment;
import com.selrolin.lux.ui.fragment.ExercisePreviewFragment_MembersInjector;
import com.selrolin.lux.ui.fragment.ExerciseSequenceFragment;
import com.selrolin.lux.ui.fragment.ExerciseSequenceFragment_MembersInjector;
import com.selrolin.lux.ui.fragment.HealthSafetyFragment;
import com.selrolin.lux.ui.fragment.HealthSafetyFragment_MembersInjector;
import com.selrolin.lux.ui.fragment.HowWorkFragment;
import com.selrolin.lux.ui.fragment.HowWorkFragment_MembersInjector;
import com.selrolin.lux.ui.fragment.MagdalenaFragment;
import com.selrolin.lux.ui.fragment.MagdalenaFragment_MembersInjector;
import com.selrolin.lux.ui.fragment.MenuFavOrderFragment;
import com.selrolin.lux.ui.fragment.MenuFavOrderFragment_MembersInjector;
import com.selrolin.lux.ui.fragment.MenuFragment;
import com.selrolin.lux.ui.fragment.MenuFragment_MembersInjector;
import com.selrolin.lux.ui.fragment.RateShareFragment;
import com.selrolin.lux.ui.fragment.RateShareFragment_MembersInjector;
import com.selrolin.lux.ui.fragment.SubmenuExerciseFragment;
import com.selrolin.lux.ui.fragment.SubmenuExerciseFragment_MembersInjector;
import com.selrolin.lux.ui.fragment.SubmenuSequenceFragment;
import com.selrolin.lux.ui.fragment.SubmenuSequenceFragment_MembersInjector;
import com.selrolin.lux.ui.fragment.SupportContactFragment;
import com.selrolin.lux.ui.fragment.SupportContactFragment_MembersInjector;
import com.selrolin.lux.ui.presenter.AboutBookPresenter;
import com.selrolin.lux.ui.presenter.AboutBookPresenter_Factory;
import com.selrolin.lux.ui.presenter.AlarmPresenter;
import com.selrolin.lux.ui.presenter.AlarmPresenter_Factory;
import com.selrolin.lux.ui.presenter.CoverPresenter;
import com.selrolin.lux.ui.presenter.CoverPresenter_Factory;
import com.selrolin.lux.ui.presenter.ExercisePageInsidePresenter;
import com.selrolin.lux.ui.presenter.ExercisePageInsidePresenter_Factory;
import com.selrolin.lux.ui.presenter.ExercisePagePresenter;
import com.selrolin.lux.ui.presenter.ExercisePagePresenter_Factory;
import com.selrolin.lux.ui.presenter.ExercisePreviewPresenter;
import com.selrolin.lux.ui.presenter.ExercisePreviewPresenter_Factory;
import com.selrolin.lux.ui.presenter.ExerciseSequencePresenter;
import com.selrolin.lux.ui.presenter.ExerciseSequencePresenter_Factory;
import com.selrolin.lux.ui.presenter.HealthSafetyPresenter;
import com.selrolin.lux.ui.presenter.HealthSafetyPresenter_Factory;
import com.selrolin.lux.ui.presenter.HomeActivityPresenter;
import com.selrolin.lux.ui.presenter.HomeActivityPresenter_Factory;
import com.selrolin.lux.ui.presenter.HowWorkPresenter;
import com.selrolin.lux.ui.presenter.HowWorkPresenter_Factory;
import com.selrolin.lux.ui.presenter.MagdalenaPresenter;
import com.selrolin.lux.ui.presenter.MagdalenaPresenter_Factory;
import com.selrolin.lux.ui.presenter.MenuFavOrderPresenter;
import com.selrolin.lux.ui.presenter.MenuFavOrderPresenter_Factory;
import com.selrolin.lux.ui.presenter.MenuPresenter;
import com.selrolin.lux.ui.presenter.MenuPresenter_Factory;
import com.selrolin.lux.ui.presenter.RateSharePresenter;
import com.selrolin.lux.ui.presenter.RateSharePresenter_Factory;
import com.selrolin.lux.ui.presenter.SubmenuExercisePresenter;
import com.selrolin.lux.ui.presenter.SubmenuExercisePresenter_Factory;
import com.selrolin.lux.ui.presenter.SubmenuSequencePresenter;
import com.selrolin.lux.ui.presenter.SubmenuSequencePresenter_Factory;
import com.selrolin.lux.ui.presenter.SupportContactPresenter;
import com.selrolin.lux.ui.presenter.SupportContactPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds seventeen members injectors, one per inject overload, and twenty providers: the bus, the
 * fragment manager and the activity, plus one per presenter type.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Each injector is created with a no-op injector for its supertype, so no superclass members are
   * injected through it; the screen's own members come from the presenter provider paired with it.
   */
  private MembersInjector<HomeActivity> homeActivityMembersInjector;
  private MembersInjector<ExercisePreviewFragment> exercisePreviewFragmentMembersInjector;
  private MembersInjector<MenuFragment> menuFragmentMembersInjector;
  private MembersInjector<SubmenuSequenceFragment> submenuSequenceFragmentMembersInjector;
  private MembersInjector<SubmenuExerciseFragment> submenuExerciseFragmentMembersInjector;
  private MembersInjector<ExercisePageFragment> exercisePageFragmentMembersInjector;
  private MembersInjector<ExercisePageInsideFragment> exercisePageInsideFragmentMembersInjector;
  private MembersInjector<CoverFragment> coverFragmentMembersInjector;
  private MembersInjector<ExerciseSequenceFragment> exerciseSequenceFragmentMembersInjector;
  private MembersInjector<MenuFavOrderFragment> menuFavOrderFragmentMembersInjector;
  private MembersInjector<RateShareFragment> rateShareFragmentMembersInjector;
  private MembersInjector<SupportContactFragment> supportContactFragmentMembersInjector;
  private MembersInjector<HealthSafetyFragment> healthSafetyFragmentMembersInjector;
  private MembersInjector<AlarmFragment> alarmFragmentMembersInjector;
  private MembersInjector<AboutBookFragment> aboutBookFragmentMembersInjector;
  private MembersInjector<MagdalenaFragment> magdalenaFragmentMembersInjector;
  private MembersInjector<HowWorkFragment> howWorkFragmentMembersInjector;
  /**
   * One shared instance, passed to all seventeen presenter factories.
   */
  private Provider<EventBus> busProvider;
  /**
   * The two module-backed providers are used only by the home presenter factory.
   */
  private Provider<FragmentManager> provideFragmentManagerProvider;
  private Provider<AppCompatActivity> provideAppCompatActivityProvider;
  /**
   * Presenter providers are plain factories with no caching wrapper added here, so whether two
   * injections share a presenter depends only on the factory classes.
   */
  private Provider<HomeActivityPresenter> homeActivityPresenterProvider;
  private Provider<ExercisePreviewPresenter> exercisePreviewPresenterProvider;
  private Provider<MenuPresenter> menuPresenterProvider;
  private Provider<SubmenuSequencePresenter> submenuSequencePresenterProvider;
  private Provider<SubmenuExercisePresenter> submenuExercisePresenterProvider;
  private Provider<ExercisePagePresenter> exercisePagePresenterProvider;
  private Provider<ExercisePageInsidePresenter> exercisePageInsidePresenterProvider;
  private Provider<CoverPresenter> coverPresenterProvider;
  private Provider<ExerciseSequencePresenter> exerciseSequencePresenterProvider;
  private Provider<MenuFavOrderPresenter> menuFavOrderPresenterProvider;
  private Provider<RateSharePresenter> rateSharePresenterProvider;
  private Provider<SupportContactPresenter> supportContactPresenterProvider;
  private Provider<HealthSafetyPresenter> healthSafetyPresenterProvider;
  private Provider<AlarmPresenter> alarmPresenterProvider;
  private Provider<AboutBookPresenter> aboutBookPresenterProvider;
  private Provider<MagdalenaPresenter> magdalenaPresenterProvider;
  private Provider<HowWorkPresenter> howWorkPresenterProvider;

  /**
   * Private so only Builder.build() can call it, after that method has checked that both
   * dependencies are set.
   */
  private DaggerActivityComponent(Builder builder) {
    // Runs only when JVM assertions are enabled; build() always passes itself, so this is never
    // null on that path.
    assert builder != null;
    // initialize must precede initialize1: the later presenter factories receive the busProvider
    // reference when they are created, and would capture null if it were not yet assigned.
    initialize(builder);
    initialize1(builder);
  }

  /**
   * Entry point for construction; the returned Builder starts with neither dependency set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns fields in dependency order: shared providers first, then for each screen its presenter
   * provider followed by the injector that reads it. Each create call receives whatever value is
   * already stored in the field, so reordering these steps would hand null to a factory.
   */
  private void initialize(final Builder builder) {
    // Adapts the application component's bus() method to a Provider, so a presenter factory asks
    // for the bus each time get() is called on it.
    this.busProvider = new Factory<EventBus>() {
      // Reads the component from the builder once, when this provider is created; later changes to
      // the builder do not reach it.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        EventBus provided = applicationComponent.bus();
        // A null bus from the application component fails here with a NullPointerException when a
        // presenter is requested, rather than being stored in a presenter.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Both module providers wrap the same ActivityModule instance given to the builder, so the
    // fragment manager and activity come from that one module.
    this.provideFragmentManagerProvider =
        ActivityModule_ProvideFragmentManagerFactory.create(builder.activityModule);

    this.provideAppCompatActivityProvider =
            ActivityModule_ProvideAppCompatActivityFactory.create(builder.activityModule);

    // Only the home presenter takes more than the bus: its factory also receives the fragment
    // manager and activity providers, in that order after the bus. The other sixteen presenters
    // take the bus alone.
    this.homeActivityPresenterProvider =
            HomeActivityPresenter_Factory.create(
                    MembersInjectors.<HomeActivityPresenter>noOp(),
                    busProvider,
                    provideFragmentManagerProvider,
                    provideAppCompatActivityProvider);

    // Here noOp() has no type witness and infers its type from the create parameter; the paired
    // presenter provider supplies the presenter this injector sets on the activity.
    this.homeActivityMembersInjector =
            HomeActivity_MembersInjector.create(
                    MembersInjectors.noOp(), homeActivityPresenterProvider);


    // The same two-step pattern repeats for each fragment from here on: a presenter provider fed
    // by busProvider, then the fragment's injector fed by that provider.
    this.exercisePreviewPresenterProvider =
        ExercisePreviewPresenter_Factory.create(
            MembersInjectors.<ExercisePreviewPresenter>noOp(), busProvider);

    this.exercisePreviewFragmentMembersInjector =
        ExercisePreviewFragment_MembersInjector.create(
            MembersInjectors.<ExercisePreviewFragment>noOp(), exercisePreviewPresenterProvider);

    this.menuPresenterProvider =
            MenuPresenter_Factory.create(
                    MembersInjectors.<MenuPresenter>noOp(), busProvider);

    this.menuFragmentMembersInjector =
            MenuFragment_MembersInjector.create(
                    MembersInjectors.noOp(), menuPresenterProvider);

    this.submenuSequencePresenterProvider =
            SubmenuSequencePresenter_Factory.create(
                    MembersInjectors.<SubmenuSequencePresenter>noOp(), busProvider);

    this.submenuSequenceFragmentMembersInjector =
            SubmenuSequenceFragment_MembersInjector.create(
                    MembersInjectors.noOp(),
                    submenuSequencePresenterProvider);

    this.submenuExercisePresenterProvider =
            SubmenuExercisePresenter_Factory.create(
                    MembersInjectors.<SubmenuExercisePresenter>noOp(), busProvider);

    this.submenuExerciseFragmentMembersInjector =
            SubmenuExerciseFragment_MembersInjector.create(
                    MembersInjectors.noOp(),
                    submenuExercisePresenterProvider);

    // The page and page-inside screens have separate presenter types and providers, so neither
    // fragment receives the other's presenter.
    this.exercisePagePresenterProvider =
            ExercisePagePresenter_Factory.create(
                    MembersInjectors.<ExercisePagePresenter>noOp(), busProvider);

    this.exercisePageFragmentMembersInjector =
            ExercisePageFragment_MembersInjector.create(
                    MembersInjectors.<ExercisePageFragment>noOp(),
                    exercisePagePresenterProvider);

    this.exercisePageInsidePresenterProvider =
            ExercisePageInsidePresenter_Factory.create(
                    MembersInjectors.<ExercisePageInsidePresenter>noOp(), busProvider);

    this.exercisePageInsideFragmentMembersInjector =
            ExercisePageInsideFragment_MembersInjector.create(
                    MembersInjectors.<ExercisePageInsideFragment>noOp(),
                    exercisePageInsidePresenterProvider);

    this.coverPresenterProvider =
            CoverPresenter_Factory.create(
                    MembersInjectors.<CoverPresenter>noOp(), busProvider);

    this.coverFragmentMembersInjector =
            CoverFragment_MembersInjector.create(
                    MembersInjectors.<CoverFragment>noOp(), coverPresenterProvider);

    this.exerciseSequencePresenterProvider =
            ExerciseSequencePresenter_Factory.create(
                    MembersInjectors.<ExerciseSequencePresenter>noOp(), busProvider);

    this.exerciseSequenceFragmentMembersInjector =
            ExerciseSequenceFragment_MembersInjector.create(
                    MembersInjectors.<ExerciseSequenceFragment>noOp(),
                    exerciseSequencePresenterProvider);

    this.menuFavOrderPresenterProvider =
            MenuFavOrderPresenter_Factory.create(
                    MembersInjectors.<MenuFavOrderPresenter>noOp(), busProvider);

    this.menuFavOrderFragmentMembersInjector =
            MenuFavOrderFragment_MembersInjector.create(
                    MembersInjectors.<MenuFavOrderFragment>noOp(), menuFavOrderPresenterProvider);

    this.rateSharePresenterProvider =
            RateSharePresenter_Factory.create(
                    MembersInjectors.<RateSharePresenter>noOp(), busProvider);

    this.rateShareFragmentMembersInjector =
            RateShareFragment_MembersInjector.create(
                    MembersInjectors.<RateShareFragment>noOp(), rateSharePresenterProvider);

    this.supportContactPresenterProvider =
            SupportContactPresenter_Factory.create(
                    MembersInjectors.<SupportContactPresenter>noOp(), busProvider);

    this.supportContactFragmentMembersInjector =
            SupportContactFragment_MembersInjector.create(
                    MembersInjectors.<SupportContactFragment>noOp(),
                    supportContactPresenterProvider);

    this.healthSafetyPresenterProvider =
            HealthSafetyPresenter_Factory.create(
                    MembersInjectors.<HealthSafetyPresenter>noOp(), busProvider);

    this.healthSafetyFragmentMembersInjector =
            HealthSafetyFragment_MembersInjector.create(
                    MembersInjectors.<HealthSafetyFragment>noOp(), healthSafetyPresenterProvider);

    // This is the last pair in this method; the remaining three fragments are wired in
    // initialize1, which relies on the busProvider assigned above.
    this.alarmPresenterProvider =
            AlarmPresenter_Factory.create(MembersInjectors.<AlarmPresenter>noOp(), busProvider);

    this.alarmFragmentMembersInjector =
            AlarmFragment_MembersInjector.create(
                    MembersInjectors.<AlarmFragment>noOp(), alarmPresenterProvider);
  }

  /**
   * Continues the wiring for the last three fragments. It reads busProvider, so it is only correct
   * after initialize has run, as the constructor ensures.
   */
  private void initialize1(final Builder builder) {
    this.aboutBookPresenterProvider =
        AboutBookPresenter_Factory.create(
            MembersInjectors.<AboutBookPresenter>noOp(), busProvider);

    this.aboutBookFragmentMembersInjector =
        AboutBookFragment_MembersInjector.create(
            MembersInjectors.<AboutBookFragment>noOp(), aboutBookPresenterProvider);

    this.magdalenaPresenterProvider =
        MagdalenaPresenter_Factory.create(
            MembersInjectors.<MagdalenaPresenter>noOp(), busProvider);

    this.magdalenaFragmentMembersInjector =
        MagdalenaFragment_MembersInjector.create(
            MembersInjectors.<MagdalenaFragment>noOp(), magdalenaPresenterProvider);

    this.howWorkPresenterProvider =
            HowWorkPresenter_Factory.create(
                    MembersInjectors.<HowWorkPresenter>noOp(), busProvider);

    this.howWorkFragmentMembersInjector =
            HowWorkFragment_MembersInjector.create(
                    MembersInjectors.<HowWorkFragment>noOp(), howWorkPresenterProvider);
  }

  /**
   * Each inject overload delegates to the injector built in the constructor. No providers are
   * created at injection time, so repeated inject calls reuse the same wiring.
   */
  @Override
  public void inject(HomeActivity mainActivity) {
    homeActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(ExercisePreviewFragment exercisePreviewFragment) {
    exercisePreviewFragmentMembersInjector.injectMembers(exercisePreviewFragment);
  }

  @Override
  public void inject(MenuFragment menuFragment) {
    menuFragmentMembersInjector.injectMembers(menuFragment);
  }

  @Override
  public void inject(SubmenuSequenceFragment submenuFragment) {
    submenuSequenceFragmentMembersInjector.injectMembers(submenuFragment);
  }

  @Override
  public void inject(SubmenuExerciseFragment submenuFragment) {
    submenuExerciseFragmentMembersInjector.injectMembers(submenuFragment);
  }

  @Override
  public void inject(ExercisePageFragment exercisePageFragment) {
    exercisePageFragmentMembersInjector.injectMembers(exercisePageFragment);
  }

  @Override
  public void inject(ExercisePageInsideFragment exercisePageInsideFragment) {
    exercisePageInsideFragmentMembersInjector.injectMembers(exercisePageInsideFragment);
  }

  @Override
  public void inject(CoverFragment coverFragment) {
    coverFragmentMembersInjector.injectMembers(coverFragment);
  }

  @Override
  public void inject(ExerciseSequenceFragment exerciseSequenceFragment) {
    exerciseSequenceFragmentMembersInjector.injectMembers(exerciseSequenceFragment);
  }

  @Override
  public void inject(MenuFavOrderFragment menuFavOrderFragment) {
    menuFavOrderFragmentMembersInjector.injectMembers(menuFavOrderFragment);
  }

  @Override
  public void inject(RateShareFragment rateShareMenuFragment) {
    rateShareFragmentMembersInjector.injectMembers(rateShareMenuFragment);
  }

  @Override
  public void inject(SupportContactFragment supportContactFragment) {
    supportContactFragmentMembersInjector.injectMembers(supportContactFragment);
  }

  @Override
  public void inject(HealthSafetyFragment healthSafetyMenuFragment) {
    healthSafetyFragmentMembersInjector.injectMembers(healthSafetyMenuFragment);
  }

  @Override
  public void inject(AlarmFragment alarmFragment) {
    alarmFragmentMembersInjector.injectMembers(alarmFragment);
  }

  @Override
  public void inject(AboutBookFragment aboutBookFragment) {
    aboutBookFragmentMembersInjector.injectMembers(aboutBookFragment);
  }

  @Override
  public void inject(MagdalenaFragment magdalenaFragment) {
    magdalenaFragmentMembersInjector.injectMembers(magdalenaFragment);
  }

  @Override
  public void inject(HowWorkFragment howWorkFragment) {
    howWorkFragmentMembersInjector.injectMembers(howWorkFragment);
  }

  /**
   * Collects the two required dependencies. Setters reject null at once with a
   * NullPointerException, while build() reports a dependency that was never set with an
   * IllegalStateException.
   */
  public static final class Builder {
    /**
     * Both fields stay null until their setter is called; calling a setter again replaces the
     * earlier value.
     */
    private ActivityModule activityModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Checks the module first, so a builder with neither dependency set reports activityModule as
     * the missing one.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Returns this so calls can be chained, for example
     * builder().activityModule(m).applicationComponent(c).build().
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * This must be the application component whose bus() the activity component will call on every
     * bus request.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
