/*
 * Process-wide factory that builds the app's ViewModels, each with the Application and, for most
 * of them, one of two HTTP repositories. getInstance() creates the single factory lazily with
 * double-checked locking. The constructor fetches both repositories into static fields that
 * create() reads. create() walks a fixed chain of class checks and builds a new ViewModel on the
 * first match, throwing for any class that is not listed. destroyInstance() drops only the
 * factory, so the next getInstance() builds a fresh one and fetches the repositories again.
 */
package cn.milalia.jj_print.app;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.milalia.jj_print.http.repository.HttpJingyouRepository;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.ui.docment.model.BaseFileModel;
import cn.milalia.jj_print.ui.docment.model.FileSearchModel;
import cn.milalia.jj_print.ui.english.model.EnglishDetailsModel;
import cn.milalia.jj_print.ui.english.model.EnglishDictionaryDetailsModel;
import cn.milalia.jj_print.ui.english.model.EnglishDictionaryModel;
import cn.milalia.jj_print.ui.english.model.EnglishModel;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBookDetailsViewModel;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBookListViewModel;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBookManagerViewModel;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBooksScreenViewModel;
import cn.milalia.jj_print.ui.errorBook.model.ModifyErrorLabelModel;
import cn.milalia.jj_print.ui.formula.model.FormulaAnswerModel;
import cn.milalia.jj_print.ui.formula.model.FormulaAnswerTypeModel;
import cn.milalia.jj_print.ui.formula.model.FormulaTypeContentModel;
import cn.milalia.jj_print.ui.home.fragment.HomeItemViewModel;
import cn.milalia.jj_print.ui.home.fragment.MineViewModel;
import cn.milalia.jj_print.ui.image.model.PasterFragmentModel;
import cn.milalia.jj_print.ui.information.model.InformationDetailsModel;
import cn.milalia.jj_print.ui.information.model.InformationModel;
import cn.milalia.jj_print.ui.login.AppLoginModel;
import cn.milalia.jj_print.ui.login.fragment.BindingPhoneViewModel;
import cn.milalia.jj_print.ui.login.fragment.IdentitySelectionViewModel;
import cn.milalia.jj_print.ui.otherImge.model.BaseOtherImageModel;
import cn.milalia.jj_print.ui.photo.model.PictureSearchModel;
import cn.milalia.jj_print.ui.picture.model.PictureEditModel;
import cn.milalia.jj_print.ui.preview.BasePreviewViewModel;
import cn.milalia.jj_print.ui.problem.FeedbackListViewModel;
import cn.milalia.jj_print.ui.problem.FillReportProblmeVewModel;
import cn.milalia.jj_print.ui.problem.ReportProblemViewModel;
import cn.milalia.jj_print.ui.profile.ProfileViewModel;
import cn.milalia.jj_print.ui.searchQuestions.model.JingyouSearchModel;
import cn.milalia.jj_print.ui.searchQuestions.model.JingyouSimilarModel;
import cn.milalia.jj_print.ui.settings.ChangePwdModel;
import cn.milalia.jj_print.ui.settings.SettingsViewModel;
import cn.milalia.jj_print.ui.templates.model.BaseTemplatesHistoryModel;
import cn.milalia.jj_print.ui.templates.model.CourseEditModel;
import cn.milalia.jj_print.ui.templates.model.GoodsEditModel;
import cn.milalia.jj_print.ui.templates.model.ListEditModel;
import cn.milalia.jj_print.ui.webPrint.model.WebManagerViewModel;

public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Keeps the Application reachable through mApplication. Volatile so that a thread reading
     * INSTANCE outside the lock sees a fully constructed factory.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory INSTANCE;
    /**
     * Static but assigned by the constructor, so they are set only once a factory exists. They are
     * reassigned whenever a factory is created again after destroyInstance().
     */
    private static HttpRepository httpRepository;
    private static HttpJingyouRepository httpJingyouRepository;
    /**
     * Passed to every ViewModel this factory builds; the cast in the constructor fails unless the
     * running Application is that type.
     */
    private final IxvodorApplication mApplication;

    private AppViewModelFactory(Application application) {
        // Throws ClassCastException unless the running Application is a IxvodorApplication.
        mApplication = (IxvodorApplication) application;
        httpRepository = HttpRepository.getInstance();
        httpJingyouRepository = HttpJingyouRepository.instance();
    }

    public static AppViewModelFactory getInstance(Application application) {
        // The first check avoids locking once the factory exists. The second check, inside the
        // lock, stops two threads that both saw null from each building a factory.
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    // Only the application given on this creating call is kept; the argument is
                    // ignored on later calls.
                    INSTANCE = new AppViewModelFactory(application);
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        // The static repository fields are left as they are until a later getInstance() replaces
        // them.
        INSTANCE = null;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // so branch order matters and the first match wins. For example, asking for
        // ViewModel.class matches this first branch and yields an AppLoginModel. Each call builds
        // a new instance; ViewModelProvider does the per-owner caching.
        if (modelClass.isAssignableFrom(AppLoginModel.class)) {
            return (T) new AppLoginModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(MineViewModel.class)) {
            return (T) new MineViewModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(IdentitySelectionViewModel.class)) {
            return (T) new IdentitySelectionViewModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(HomeItemViewModel.class)) {
            return (T) new HomeItemViewModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(ProfileViewModel.class)) {
            return (T) new ProfileViewModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(SettingsViewModel.class)) {
            return (T) new SettingsViewModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(ReportProblemViewModel.class)) {
            return (T) new ReportProblemViewModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(FillReportProblmeVewModel.class)) {
            return (T) new FillReportProblmeVewModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(FeedbackListViewModel.class)) {
            return (T) new FeedbackListViewModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(ErrorBookManagerViewModel.class)) {
            return (T) new ErrorBookManagerViewModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(ErrorBookListViewModel.class)) {
            return (T) new ErrorBookListViewModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(BindingPhoneViewModel.class)) {
            return (T) new BindingPhoneViewModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(ErrorBooksScreenViewModel.class)) {
            return (T) new ErrorBooksScreenViewModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(ErrorBookDetailsViewModel.class)) {
            return (T) new ErrorBookDetailsViewModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(ChangePwdModel.class)) {
            return (T) new ChangePwdModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(PictureSearchModel.class)) {
            // These three search models take httpJingyouRepository instead of httpRepository.
            return (T) new PictureSearchModel(mApplication, httpJingyouRepository);
        } else if (modelClass.isAssignableFrom(JingyouSimilarModel.class)) {
            return (T) new JingyouSimilarModel(mApplication, httpJingyouRepository);
        }  else if (modelClass.isAssignableFrom(JingyouSearchModel.class)) {
            return (T) new JingyouSearchModel(mApplication, httpJingyouRepository);
        } else if (modelClass.isAssignableFrom(ModifyErrorLabelModel.class)) {
            return (T) new ModifyErrorLabelModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(PictureEditModel.class)) {
            return (T) new PictureEditModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(BaseFileModel.class)) {
            // The models from here through GoodsEditModel, and BaseOtherImageModel further down,
            // are built with the Application only and no repository.
            return (T) new BaseFileModel(mApplication);
        } else if (modelClass.isAssignableFrom(FileSearchModel.class)) {
            return (T) new FileSearchModel(mApplication);
        } else if (modelClass.isAssignableFrom(ListEditModel.class)) {
            return (T) new ListEditModel(mApplication);
        } else if (modelClass.isAssignableFrom(BasePreviewViewModel.class)) {
            return (T) new BasePreviewViewModel(mApplication);
        } else if (modelClass.isAssignableFrom(BaseTemplatesHistoryModel.class)) {
            return (T) new BaseTemplatesHistoryModel(mApplication);
        } else if (modelClass.isAssignableFrom(CourseEditModel.class)) {
            return (T) new CourseEditModel(mApplication);
        } else if (modelClass.isAssignableFrom(GoodsEditModel.class)) {
            return (T) new GoodsEditModel(mApplication);
        } else if (modelClass.isAssignableFrom(FormulaAnswerModel.class)) {
            // From here on, models take httpRepository again, apart from BaseOtherImageModel.
            return (T) new FormulaAnswerModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(FormulaAnswerTypeModel.class)) {
            return (T) new FormulaAnswerTypeModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(FormulaTypeContentModel.class)) {
            return (T) new FormulaTypeContentModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(PasterFragmentModel.class)) {
            return (T) new PasterFragmentModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(WebManagerViewModel.class)) {
            return (T) new WebManagerViewModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(EnglishDictionaryModel.class)) {
            return (T) new EnglishDictionaryModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(EnglishModel.class)) {
            return (T) new EnglishModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(EnglishDetailsModel.class)) {
            return (T) new EnglishDetailsModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(EnglishDictionaryDetailsModel.class)) {
            return (T) new EnglishDictionaryDetailsModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(InformationModel.class)) {
            return (T) new InformationModel(mApplication, httpRepository);
        } else if (modelClass.isAssignableFrom(BaseOtherImageModel.class)) {
            return (T) new BaseOtherImageModel(mApplication);
        } else if (modelClass.isAssignableFrom(InformationDetailsModel.class)) {
            return (T) new InformationDetailsModel(mApplication, httpRepository);
        }

        // Reached when no branch matches, for example a ViewModel with no branch of its own. A new
        // branch must sit where no earlier check already matches the requested class, or that
        // earlier model is built instead.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
