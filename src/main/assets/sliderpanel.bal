{"views": [
{"name":"panelslider","type":"Panel","parent":"","left":0,"top":0,"width":300,"height":120,"color":"#FF202020","event":"PanelSlider"},
{"name":"close1","type":"Button","parent":"panelslider","left":10,"top":10,"width":34,"height":34,"text":"X","event":"btnClose","textSize":12},
{"name":"chkvisible","type":"CheckBox","parent":"panelslider","left":44,"top":10,"width":150,"height":32,"text":"Visible","event":"chkVisible","textColor":"#FFFFFFFF"},
{"name":"chkaspect","type":"CheckBox","parent":"panelslider","left":44,"top":42,"width":150,"height":32,"text":"Keep aspect","event":"chkAspect","textColor":"#FFFFFFFF"},
{"name":"lblsizelabel","type":"Label","parent":"panelslider","left":170,"top":10,"width":50,"height":20,"text":"Size","textSize":12,"textColor":"#FFFFFFFF","gravity":17},
{"name":"labelsize","type":"Label","parent":"panelslider","left":170,"top":30,"width":50,"height":30,"textSize":14,"textColor":"#FFFFFFFF","gravity":17},
{"name":"btnbumpdown","type":"Button","parent":"panelslider","left":10,"top":75,"width":34,"height":34,"text":"-","event":"btnBump","tag":"<","textSize":14},
{"name":"btnbumpup","type":"Button","parent":"panelslider","left":196,"top":75,"width":34,"height":34,"text":"+","event":"btnBump","tag":">","textSize":14},
{"name":"btnmoveup","type":"Button","parent":"panelslider","left":240,"top":5,"width":30,"height":30,"text":"Up","event":"btnMove","tag":"Up","textSize":9},
{"name":"btnmoveleft","type":"Button","parent":"panelslider","left":225,"top":45,"width":30,"height":30,"text":"Left","event":"btnMove","tag":"Left","textSize":9},
{"name":"btnmoveright","type":"Button","parent":"panelslider","left":262,"top":45,"width":30,"height":30,"text":"Right","event":"btnMove","tag":"Right","textSize":9},
{"name":"btnmovedown","type":"Button","parent":"panelslider","left":240,"top":85,"width":30,"height":30,"text":"Down","event":"btnMove","tag":"Down","textSize":9}
]}
