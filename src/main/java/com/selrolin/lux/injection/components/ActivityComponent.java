/*
 * Declares the activity-level dependency graph: the home activity and each of its sixteen
 * fragments get their own inject entry point. Calling inject on an instance fills its injected
 * fields. The graph depends on ApplicationComponent for shared objects and adds the ActivityModule
 * bindings. An ActivityModule and an application component must therefore both be supplied before
 * it can be built.
 */
package com.selrolin.lux.injection.components;

import com.selrolin.lux.injection.modules.ActivityModule;
import com.selrolin.lux.injection.scopes.ActivityScope;
import com.selrolin.lux.ui.activity.HomeActivity;
import com.selrolin.lux.ui.fragment.AboutBookFragment;
import com.selrolin.lux.ui.fragment.AlarmFragment;
import com.selrolin.lux.ui.fragment.CoverFragment;
import com.selrolin.lux.ui.fragment.ExercisePageFragment;
import com.selrolin.lux.ui.fragment.ExercisePageInsideFragment;
import com.selrolin.lux.ui.fragment.ExercisePreviewFragment;
import com.selrolin.lux.ui.fragment.ExerciseSequenceFragment;
import com.selrolin.lux.ui.fragment.HealthSafetyFragment;
import com.selrolin.lux.ui.fragment.HowWorkFragment;
import com.selrolin.lux.ui.fragment.MagdalenaFragment;
import com.selrolin.lux.ui.fragment.MenuFavOrderFragment;
import com.selrolin.lux.ui.fragment.MenuFragment;
import com.selrolin.lux.ui.fragment.RateShareFragment;
import com.selrolin.lux.ui.fragment.SubmenuExerciseFragment;
import com.selrolin.lux.ui.fragment.SubmenuSequenceFragment;
import com.selrolin.lux.ui.fragment.SupportContactFragment;

import dagger.Component;

/**
 * ActivityScope ties scoped bindings to one component instance. From the ApplicationComponent
 * dependency, only what it exposes as provision methods, such as the event bus and context, can be
 * used here.
 */
@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(HomeActivity mainActivity);

    void inject(ExercisePreviewFragment fragment);

    void inject(MenuFragment fragment);

    void inject(SubmenuSequenceFragment submenusequencefragment);

    void inject(SubmenuExerciseFragment submenuexercisefragment);

    void inject(ExercisePageFragment exercisepagefragment);

    void inject(ExercisePageInsideFragment exercisepageinsidefragment);

    void inject(CoverFragment coverfragment);

    void inject(ExerciseSequenceFragment exercisesequencefragment);

    void inject(MenuFavOrderFragment menufavorderfragment);

    void inject(RateShareFragment ratesharefragment);

    void inject(SupportContactFragment supportfragment);

    void inject(HealthSafetyFragment healthsafetyfragment);

    void inject(AlarmFragment alarmfragment);

    void inject(AboutBookFragment aboutbookfragment);

    void inject(MagdalenaFragment magdalenafragment);

    void inject(HowWorkFragment howworkfragment);
}
